package com.tordatix.base.bean.user.info

/**
 * 用户信息
 */
data class UserInfo(
    val code: Int = 0,
    val msg: String? = null,
    val data: Data? = null
)
