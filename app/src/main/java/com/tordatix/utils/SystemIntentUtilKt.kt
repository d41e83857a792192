@file:JvmName("SystemIntentUtilKt")

package com.tordatix.utils

import android.content.Intent

/**
 * Activity 传参跳转
 * @param className 类名
 * @param extraData 传参
 */
fun startAct(className: Class<*>, extraData: (Intent.() -> Unit)? = null) =
    SystemIntentUtil.startAct(className, extraData)
