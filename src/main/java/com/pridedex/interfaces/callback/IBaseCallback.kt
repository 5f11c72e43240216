package com.pridedex.interfaces.callback

/**
 * Receives the result of an asynchronous support call.
 */
interface IBaseCallback<T>
