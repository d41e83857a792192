/*
 * Controls the status bar of an activity: its background colour, whether its icons are drawn dark,
 * whether it is shown, and its height in pixels. Icon shade and visibility use the controller and
 * root insets from SystemUiUtil, the colour is set on the activity window, and the height is read
 * from a platform dimension resource.
 */
package com.tordatix.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowInsetsCompat
import com.tordatix.utils.top.resources

/**
 * <pre>
 *     描述: 状态栏操作
 * </pre>
 */
class StatusBarUtil {

    companion object {

        /**
         * 检查状态栏字体颜色是否是黑色的
         */
        fun isStatusBarLight(activity: Activity): Boolean {
            return SystemUiUtil.getInsetsController(activity).isAppearanceLightStatusBars
        }

        /**
         * 设置状态栏颜色
         * @param color 颜色
         */
        fun setStatusBarColor(activity: Activity, color: Any) {
            // A String must be a colour Color.parseColor accepts, such as "#80000000" for
            // half-transparent black; any other type leaves the colour unchanged.
            if (color is String){
                activity.window.setStatusBarColor(Color.parseColor(color))
            } else if (color is Int){
                activity.window.setStatusBarColor(color)
            }
        }

        /**
         * 显示状态栏字体颜色为黑色或白色
         * @param want true 黑色 false 白色
         */
        fun setStatusBarLight(want: Boolean, activity: Activity) {
            SystemUiUtil.getInsetsController(activity).isAppearanceLightStatusBars = want
        }
        /**
         * 显示状态栏
         */
        fun showStatusBars(activity: Activity) {
            SystemUiUtil.getInsetsController(activity).show(WindowInsetsCompat.Type.statusBars())
        }

        /**
         * 隐藏状态栏
         */
        fun hideStatusBars(activity: Activity) {
            SystemUiUtil.getInsetsController(activity).hide(WindowInsetsCompat.Type.statusBars())
        }

        /**
         * 检查状态栏是否可见
         */
        fun isStatusBarVisible(activity: Activity): Boolean {
            val windowInsets = SystemUiUtil.getRootWindowInsets(activity)
            // Before the decor view has insets the bar is reported visible.
            if (windowInsets != null){
                return windowInsets.isVisible(WindowInsetsCompat.Type.statusBars())
            }
            return true
        }

        /**
         * 获得状态栏高度
         */
        @SuppressLint("InternalInsetResource")
        fun getStateBarHeight(): Int {
            var statusHeight = 0
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            // getIdentifier returns 0 when the resource does not exist, and then the height stays
            // 0.
            if (resourceId > 0) {
                statusHeight = resources.getDimensionPixelSize(resourceId)
            }
            return statusHeight
        }

    }

}
