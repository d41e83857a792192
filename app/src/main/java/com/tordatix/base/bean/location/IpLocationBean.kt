/*
 * Response wrapper that pairs a code and message with optional location Data.
 */
package com.tordatix.base.bean.location

data class IpLocationBean(
    val code: Int?,
    val data: Data?,
    val msg: String?
)
