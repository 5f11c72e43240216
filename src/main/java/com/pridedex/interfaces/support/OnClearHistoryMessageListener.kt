package com.pridedex.interfaces.support

/**
 * Listener that is told when a conversation's remote history is cleared.
 */
interface OnClearHistoryMessageListener
