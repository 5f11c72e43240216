package com.pridedex.interfaces.support

/**
 * Listener that is told about messages the messaging service sends.
 */
interface OnIMServiceSendMessageListener
