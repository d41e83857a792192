@file:JvmName("TimeKt")

package com.tordatix.utils.time

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 当前时间按 pattern 格式化
 */
fun time2Current(pattern: String = "yyyy-MM-dd HH:mm:ss"): String = System.currentTimeMillis().time2Format(pattern)

/**
 * 毫秒时间戳按 pattern 格式化
 */
fun Long.time2Format(pattern: String = "yyyy-MM-dd HH:mm:ss"): String =
    SimpleDateFormat(pattern, Locale.getDefault()).format(Date(this))
