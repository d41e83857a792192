/*
 * Gathers the system UI helpers: replacing a typeface for the whole app, detecting night mode, and
 * giving the bar and keyboard utilities an insets controller and root insets for an activity's
 * window. The two internal getters are what StatusBarUtil, NavigationBarUtil and ImeUtil call to
 * reach the window.
 */
package com.tordatix.utils

import android.app.Activity
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.graphics.Typeface
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.tordatix.utils.top.resources

/**
 * <pre>
 *     描述: 系统 UI 工具
 * </pre>
 */
class SystemUiUtil {
    companion object {

        /**
         * 全局文字修改字体
         */
        fun setTextFont(fontPath: String) {
            try {
                val font = Typeface.createFromAsset(Utils.app.assets, fontPath)
                // The static MONOSPACE field is overwritten by reflection, so text drawn in
                // monospace uses the asset font; any failure is swallowed and leaves the old
                // typeface.
                val field = Typeface::class.java.getDeclaredField("MONOSPACE")
                field.isAccessible = true
                field.set(null, font)
            } catch (_: Throwable) {
            }
        }

        /**
         * 判断是否是夜间模式
         */
        fun isDarkTheme(): Boolean {
            // Masking keeps only the night bits, so other uiMode flags such as the device type do
            // not affect the comparison.
            val uiMode = resources.configuration.uiMode and UI_MODE_NIGHT_MASK
            return uiMode == UI_MODE_NIGHT_YES
        }

        /**
         * 获取 WindowInsetsControllerCompat
         * @param activity Activity
         */
        internal fun getInsetsController(activity: Activity): WindowInsetsControllerCompat {
            return WindowCompat.getInsetsController(activity.window, activity.window.decorView)!!
        }

        /**
         * 获取 WindowInsetsCompat
         * @param activity Activity
         */
        internal fun getRootWindowInsets(activity: Activity): WindowInsetsCompat? {
            return ViewCompat.getRootWindowInsets(activity.window.decorView)
        }
    }
}
