package com.pridedex.interfaces.entities

/**
 * A label and its value, e.g. 身高 / 170cm.
 */
data class SimpleEntity(
    val name: String? = null,
    val text: String? = null
)
