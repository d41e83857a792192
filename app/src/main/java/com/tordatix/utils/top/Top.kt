@file:JvmName("TopKt")

package com.tordatix.utils.top

import android.content.res.Resources
import com.tordatix.utils.Utils

/**
 * Application 的 Resources
 */
val resources: Resources
    get() = Utils.app.resources

/**
 * 屏幕宽度(px)
 */
fun getAppWidth(): Int = resources.displayMetrics.widthPixels
