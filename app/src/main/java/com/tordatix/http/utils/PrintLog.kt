package com.tordatix.http.utils

import com.tordatix.log.KLog

/**
 * 以接收者为 tag 打印日志
 */
fun String.inlinePrintLog(msg: String) {
    // Output goes through KLog, so nothing is printed when KLog's debug switch is off.
    KLog.i("$this: $msg")
}
