package com.pridedex.interfaces.entities.base

/**
 * Envelope of every app backend answer: a status code and the payload.
 */
data class BaseResponseEntity<T>(val code: Int, val data: T) {

    // 200 is the backend's success code
    fun isSuccess(): Boolean = code == 200
}
