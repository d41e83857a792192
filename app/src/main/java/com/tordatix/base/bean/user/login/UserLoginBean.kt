/*
 * Login response; unlike the other beans, a missing code stays null rather than becoming 0.
 */
package com.tordatix.base.bean.user.login

import com.tordatix.base.bean.user.info.Data

/**
 * 登录结果: token and user
 */
data class UserLoginBean(
    val code: Int? = null,
    val msg: String? = null,
    val data: LoginData? = null
)

data class LoginData(
    val token: String? = null,
    val user: Data? = null
)
