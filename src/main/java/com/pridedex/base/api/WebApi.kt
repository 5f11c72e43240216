package com.pridedex.base.api

import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.entities.oss.OssInfoData
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * App backend endpoints.
 */
interface WebApi {

    /** STS settings for an upload by user [id], authorised by [token]. */
    @GET("oss/setting")
    fun requestOssSetting(@Query("id") id: String, @Header("token") token: String): Observable<BaseResponseEntity<OssInfoData>>
}
