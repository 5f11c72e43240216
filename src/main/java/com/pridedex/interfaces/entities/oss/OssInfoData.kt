package com.pridedex.interfaces.entities.oss

/**
 * STS settings for OSS as the app backend issues them.
 */
data class OssInfoData(
    val bucket: String,
    val accessKeyId: String,
    val accessKeySecret: String,
    val securityToken: String
)
