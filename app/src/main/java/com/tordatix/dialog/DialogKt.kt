@file:JvmName("DialogKt")

package com.tordatix.dialog

import androidx.databinding.ViewDataBinding

/**
 * 创建 data-binding 弹窗, e.g. bindDialog<XxxBinding> { setLayout(..); setAction { binding, dialog -> } }
 */
fun <VB : ViewDataBinding> bindDialog(block: CommonDialog<VB>.() -> Unit): CommonDialog<VB> =
    CommonDialog<VB>().apply(block)
