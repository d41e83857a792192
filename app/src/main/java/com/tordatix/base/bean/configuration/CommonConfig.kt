package com.tordatix.base.bean.configuration

/**
 * 后台配置 configInfo: a list of key/value items
 */
class CommonConfig : ArrayList<CommonConfigItem>()

/**
 * Both fields are nullable with null defaults, so callers must handle a missing key or value.
 */
data class CommonConfigItem(
    val key: String? = null,
    val value: String? = null
)
