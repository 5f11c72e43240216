package com.pridedex.interfaces.support

/**
 * Listener that is told when the intimacy with a chat partner changes.
 */
interface OnIntimacyChangeListener
