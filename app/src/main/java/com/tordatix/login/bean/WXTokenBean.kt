package com.tordatix.login.bean

/**
 * 微信 access_token 的结果; errcode/errmsg only on failure
 */
data class WXTokenBean(
    val access_token: String? = null,
    val expires_in: Int? = null,
    val openid: String? = null,
    val errcode: Int? = null,
    val errmsg: String? = null
)
