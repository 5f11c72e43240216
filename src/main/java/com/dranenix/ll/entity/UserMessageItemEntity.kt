package com.dranenix.ll.entity

/**
 * One row of a user's profile details: icon, title and value.
 */
data class UserMessageItemEntity(
    val title: String? = null,
    val value: String? = null,
    val resId: Int = 0
)
