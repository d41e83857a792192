package com.tordatix.topon

import android.util.Log

/**
 * 广告模块日志,TAG 为 TopOn_AD
 */
fun String.log() {
    // Every ad log line goes out at info level under TopOnManager.TAG.
    Log.i(TopOnManager.TAG, this)
}
