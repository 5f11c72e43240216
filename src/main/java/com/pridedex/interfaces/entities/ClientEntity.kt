package com.pridedex.interfaces.entities

/**
 * A user as the app backend lists them (suggestions, moment authors, chat targets).
 */
data class ClientEntity(
    val nickname: String? = null,
    val age: Int? = null,
    // 身高, e.g. "170cm"
    val height: String? = null,
    // 1 男, any other value 女
    val sex: Int? = null,
    val avatar: String? = null,
    // 是否已聊过天: the action button then opens the chat instead of greeting
    val hasChat: Boolean = false
)
