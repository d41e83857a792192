package com.tordatix.log

import android.util.Log

/**
 * 日志工具; LogPlugin sets the switch and tag from AppConfig.dev when the app starts.
 */
object KLog {

    /**
     * Logs print until init runs, since the switch starts as true.
     */
    private var isDebug = true

    private var tag = "KLog"

    fun init(isDebug: Boolean, tag: String) {
        this.isDebug = isDebug
        this.tag = tag
    }

    fun i(msg: String) {
        if (isDebug) Log.i(tag, msg)
    }

    fun e(msg: String) {
        if (isDebug) Log.e(tag, msg)
    }
}
