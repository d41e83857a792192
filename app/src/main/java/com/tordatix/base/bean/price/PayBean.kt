/*
 * Order response; every field has a default, so each one can be missing and still be read as 0 or
 * null.
 */
package com.tordatix.base.bean.price

/**
 * 下单结果: the WeChat pay parameters of the order
 */
data class PayBean(
    val code: Int = 0,
    val msg: String? = null,
    val data: PayData? = null
)

data class PayData(
    val pay: PayInfo? = null
)

/**
 * package is in backquotes because it is a Kotlin keyword.
 */
data class PayInfo(
    val appid: String? = null,
    val partnerid: String? = null,
    val prepayid: String? = null,
    val noncestr: String? = null,
    val timestamp: String? = null,
    val `package`: String? = null,
    val sign: String? = null
)
