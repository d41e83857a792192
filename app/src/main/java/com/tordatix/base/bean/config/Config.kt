/*
 * Mutable holder for a status code, an online status and optional config text.
 */
package com.tordatix.base.bean.config

data class Config(
    var status: Int = 0,
    var onlineStatus: Int = 0,
    var configInfo: String? = null
)
