package com.pridedex.interfaces.entities

/**
 * A task of the task center and the reward for finishing it.
 */
data class TaskCenterEntity(
    val task_name: String? = null,
    val description: String? = null,
    // "video" tasks count watched minutes; the others reward diamonds
    val type: String? = null,
    val totalVideoMinutes: Int = 0,
    val maxVideoMinutes: Int = 0,
    val diamond_count: Int = 0,
    val isCompleted: Boolean = false
)
