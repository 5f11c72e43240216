package com.pridedex.interfaces.entities.request

/**
 * One gift sent between two users, as the gift wall shows it. Images are OSS object keys.
 */
data class GiftWallEntity(
    val giver_nickname: String = "",
    val recipient_nickname: String = "",
    val gift_name: String = "",
    val avatar: String = "",
    val gift_img: String = ""
)
