/*
 * Token refresh response; missing fields fall back to 0 or null.
 */
package com.tordatix.base.bean.token

/**
 * 刷新 token 的结果
 */
data class UserTokenBean(
    val code: Int = 0,
    val msg: String? = null,
    val data: TokenData? = null
)

data class TokenData(
    val token: String? = null
)
