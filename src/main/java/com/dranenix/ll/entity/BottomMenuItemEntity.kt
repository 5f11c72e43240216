package com.dranenix.ll.entity

import android.graphics.drawable.Drawable

/**
 * One tab of the main bottom menu. Only itemType 0 is a regular tab with icon, title and badges.
 */
data class BottomMenuItemEntity(
    val text: String? = null,
    // shown selected and unselected through the view's selected state
    val drawable: Drawable? = null,
    val itemType: Int = 0,
    var unReadNum: Int = 0,
    var showPoint: Boolean = false
)
