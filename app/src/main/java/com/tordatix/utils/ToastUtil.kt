/*
 * Shows a toast through Toaster, calling it directly on the main thread and handing it to
 * runUIThread from any other thread.
 */
package com.tordatix.utils

import com.hjq.toast.Toaster

/**
 * 【功能】吐丝带
 */

class ToastUtil {

    companion object {

        fun toast(into: String) {
            if (isMainThread()) {
                Toaster.show(into)
            } else {
                runUIThread { Toaster.show(into) }
            }
        }
    }
}
