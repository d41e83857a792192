/*
 * Controls the system navigation bar of an activity: its background colour, whether its icons are
 * drawn dark, whether it is shown, and its height in pixels. Visibility and icon shade go through
 * the controller and insets obtained from SystemUiUtil, while the colour is written straight to
 * the activity window. The height comes from a platform dimension resource rather than from live
 * insets, so it does not depend on whether the bar is currently hidden.
 */
package com.tordatix.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowInsetsCompat
import com.tordatix.utils.top.resources

/**
 * <pre>
 *     描述: 导航栏操作
 * </pre>
 */
class NavigationBarUtil {

    companion object {

        /**
         * 检查导航栏字体颜色是否是黑色的
         */
        fun isNavigationBarLight(activity: Activity): Boolean {
            return SystemUiUtil.getInsetsController(activity).isAppearanceLightNavigationBars
        }

        /**
         * 设置导航栏颜色
         * @param color 颜色
         */
        fun setNavigationBarColor(activity: Activity, color: Any) {
            // Strings go through Color.parseColor, so "#FF0000" becomes the opaque red int
            // 0xFFFF0000; values that are neither String nor Int are ignored.
            if (color is String){
                activity.window.setNavigationBarColor(Color.parseColor(color))
            } else if (color is Int){
                activity.window.setNavigationBarColor(color)
            }
        }

        /**
         * 显示导航栏字体颜色为黑色或白色
         * @param want true 黑色 false 白色
         */
        fun setNavigationBarLight(want: Boolean, activity: Activity) {
            SystemUiUtil.getInsetsController(activity).isAppearanceLightNavigationBars = want
        }

        /**
         * 显示导航栏
         */
        fun showNavigationBars(activity: Activity) {
            SystemUiUtil.getInsetsController(activity).show(WindowInsetsCompat.Type.navigationBars())
        }

        /**
         * 隐藏导航栏
         */
        fun hideNavigationBars(activity: Activity) {
            SystemUiUtil.getInsetsController(activity).hide(WindowInsetsCompat.Type.navigationBars())
        }

        /**
         * 检查导航栏是否可见
         */
        fun isNavigationBarVisible(activity: Activity): Boolean {
            val windowInsets = SystemUiUtil.getRootWindowInsets(activity)
            // Without attached insets the bar is assumed visible, unlike the keyboard check, which
            // assumes hidden.
            if (windowInsets != null){
                return windowInsets.isVisible(WindowInsetsCompat.Type.navigationBars())
            }
            return true
        }

        /**
         * 获得导航栏高度
         */
        @SuppressLint("InternalInsetResource")
        fun getNavBarHeight(): Int {
            val result = resources.run {
                getDimensionPixelSize(getIdentifier("navigation_bar_height", "dimen", "android"))
            }
            return result
        }

    }

}
