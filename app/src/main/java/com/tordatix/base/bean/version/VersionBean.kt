package com.tordatix.base.bean.version

/**
 * 版本: data is null when there is no newer version; force 1 强制更新
 */
data class VersionBean(
    val code: Int = 0,
    val msg: String? = null,
    val data: VersionData? = null
)

/**
 * force defaults to 0, so a missing field means the update is not forced.
 */
data class VersionData(
    val force: Int = 0,
    val descInfo: String? = null,
    val url: String? = null
)
