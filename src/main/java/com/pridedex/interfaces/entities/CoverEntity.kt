package com.pridedex.interfaces.entities

/**
 * One album picture or video cover: the OSS-signed URL once uploaded, the device path before.
 */
data class CoverEntity(
    val signUrl: String? = null,
    val localPath: String? = null
)
