/*
 * Generic response; any code other than 200, including the default 0, counts as failure.
 */
package com.tordatix.base.view.response

/**
 * 通用响应; code 200 is success
 */
data class BaseResponse<T>(
    val code: Int = 0,
    val msg: String? = null,
    val data: T? = null
) {
    val isSuccess: Boolean
        get() = code == 200
}
