/*
 * Opens WebAct from the application context and passes the URL, title, title color, back resource
 * and title visibility to it as intent extras.
 */
package com.tordatix.utils

import android.content.Intent
import android.graphics.Color
import androidx.annotation.ColorInt
import com.tordatix.base.WebAct

fun startWebAct(url: String?, title: String? = "", @ColorInt titleColor: Int = Color.BLACK, backRes: Int? = null, hasTitle: Boolean = true){
    Utils.app.startActivity(Intent(Utils.app, WebAct::class.java).apply {
        // Needed because the activity is started from the application context rather than from an
        // activity.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        putExtra("title", title)
        putExtra("url", url)
        putExtra("titleColor", titleColor)
        putExtra("backRes", backRes)
        putExtra("hasTitle", hasTitle)
    })
}
