@file:JvmName("ViewBindingAdapterKt")

package com.tordatix.databinding.view

import android.view.View

/**
 * 隐藏（GONE）或显示 View
 */
fun View.gone(gone: Boolean) {
    ViewBindingAdapter.gone(this, gone)
}

/**
 * 设置渐变背景
 * @param first 起始颜色，如 "#FFECFBF7"
 * @param second 结束颜色
 */
fun View.setBgColors(first: String, second: String) {
    // This uses the binding overload, so the gradient runs TOP_BOTTOM with no corner radius.
    ViewBindingAdapter.setBgColors(this, first, second)
}
