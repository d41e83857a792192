@file:JvmName("SystemUiUtilKt")

package com.tordatix.utils

import com.tordatix.utils.top.resources

/**
 * 判断是否是夜间模式
 */
fun isDarkTheme(): Boolean = SystemUiUtil.isDarkTheme()

/**
 * dp 转 px (Int rounds to the nearest pixel)
 */
fun dp2px(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

/**
 * Unlike the Int overload this keeps the fraction, e.g. 3 dp at density 1.5 gives 4.5.
 */
fun dp2px(dp: Float): Float = dp * resources.displayMetrics.density

/**
 * Without this name the extension would clash on the JVM with dp2px(Int) above.
 */
@JvmName("dp2pxInt")
fun Int.dp2px(): Int = dp2px(this)

@JvmName("dp2pxFloat")
fun Float.dp2px(): Float = dp2px(this)
