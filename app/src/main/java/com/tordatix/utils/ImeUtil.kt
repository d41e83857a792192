/*
 * Shows, hides and queries the on-screen keyboard of an activity through the window insets helpers
 * in SystemUiUtil, so each call acts on the activity's current window and decor view.
 */
package com.tordatix.utils

import android.app.Activity
import androidx.core.view.WindowInsetsCompat

/**
 * <pre>
 *     描述: 输入法工具
 * </pre>
 */
class ImeUtil {

    companion object {

        /**
         * 显示输入法
         * @param activity 调用的活动对象
         */
        fun showIme(activity: Activity) {
            SystemUiUtil.getInsetsController(activity).show(WindowInsetsCompat.Type.ime())
        }

        /**
         * 隐藏输入法
         * @param activity 调用的活动对象
         */
        fun hideIme(activity: Activity) {
            SystemUiUtil.getInsetsController(activity).hide(WindowInsetsCompat.Type.ime())
        }

        /**
         * 检查输入法是否可见
         * @param activity 调用的活动对象
         */
        fun isImeVisible(activity: Activity): Boolean {
            val windowInsets = SystemUiUtil.getRootWindowInsets(activity)
            // Insets are null until the decor view is attached, so the keyboard is reported hidden
            // in that case.
            if (windowInsets != null) {
                return windowInsets.isVisible(WindowInsetsCompat.Type.ime())
            }
            return false
        }
    }
}
