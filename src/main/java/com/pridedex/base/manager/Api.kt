package com.pridedex.base.manager

import com.pridedex.base.api.WebApi
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the app backend clients from [baseHttp].
 */
class Api private constructor() {

    /** Address of the app backend; point it elsewhere (a test backend) before getWebApi. */
    var baseHttp: String = "http://203.0.113.10:8080"

    fun getWebApi(): WebApi = Retrofit.Builder()
        .baseUrl(baseHttp.trimEnd('/') + "/")
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(WebApi::class.java)

    companion object {
        private val instance = Api()

        @JvmStatic
        fun get(): Api = instance
    }
}
