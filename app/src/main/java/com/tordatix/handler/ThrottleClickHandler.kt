/*
 * Click listener that forwards a click only when at least interval ms have passed since the last
 * forwarded one; for example, with 500 ms, clicks at 0, 300 and 600 ms pass at 0 and 600, since
 * dropped clicks do not move the window.
 */
package com.tordatix.handler

import android.os.SystemClock
import android.view.View

/**
 * 防抖点击：上次点击后 interval 毫秒内的点击被丢弃；interval 为 null 时用默认间隔
 */
class ThrottleClickHandler(interval: Long?, private val callback: View.OnClickListener) : View.OnClickListener {
    private val interval = interval ?: DEFAULT_INTERVAL

    /** 上次放行的时间，初值让第一次点击总能通过 */
    private var lastTime = SystemClock.elapsedRealtime() - this.interval

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastTime < interval) {
            return
        }
        lastTime = now
        callback.onClick(v)
    }

    companion object {
        const val DEFAULT_INTERVAL = 500L
    }
}
