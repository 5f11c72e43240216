package com.pridedex.interfaces.entities

/**
 * A friend request received from another user.
 */
data class AddFriendResponse(
    val sender_nickname: String? = null,
    val sender_avatar: String? = null,
    // 0 待处理; any other value has been handled
    var status: Int = 0
)
