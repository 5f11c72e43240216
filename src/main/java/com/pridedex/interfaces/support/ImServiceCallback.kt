package com.pridedex.interfaces.support

/**
 * Receives a value the messaging service looks up, such as an unread count.
 */
interface ImServiceCallback<T>
