@file:JvmName("ThreadUtilKt")

package com.tordatix.utils

/**
 * 判断当前线程是否是主线程，为 true 是，为 false 否
 */
fun isMainThread(): Boolean {
    // These top-level wrappers delegate to ThreadUtil, so callers can use them without the
    // companion prefix.
    return ThreadUtil.isMainThread()
}

/**
 * 在子线程中执行
 * @param myFun 操作方法
 */
fun runIOThread(myFun: () -> Unit) {
    return ThreadUtil.runIOThread { myFun() }
}

/**
 * 在主线程中执行
 * @param delayTime 延时时间
 * @param myFun 操作方法
 */
fun runUIThread(delayTime: Long? = null, myFun: () -> Unit) {
    return ThreadUtil.runUIThread(delayTime, myFun)
}
