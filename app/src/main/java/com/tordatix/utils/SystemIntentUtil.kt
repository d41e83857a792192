package com.tordatix.utils

import android.content.Intent

/**
 * <pre>
 *     描述: 系统 Intent 工具类
 * </pre>
 */
class SystemIntentUtil {

    companion object {

        /**
         * Activity 传参跳转
         * @param className 类名
         * @param extraData 传参
         */
        fun startAct(className: Class<*>, extraData: (Intent.() -> Unit)? = null) {
            val context = Utils.app
            val intent = Intent(context, className)
            // The application context has no task, so NEW_TASK is required or startActivity
            // throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (extraData != null) {
                extraData(intent)
            }
            context.startActivity(intent)
        }
    }
}
