@file:JvmName("ToastUtilKt")

package com.tordatix.utils

/**
 * 吐丝
 * @param into 内容
 */
fun toast(into: String) = ToastUtil.toast(into)

/**
 * 吐丝
 */
@JvmName("toastThis")
fun String.toast() = ToastUtil.toast(this)
