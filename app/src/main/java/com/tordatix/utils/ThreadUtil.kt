package com.tordatix.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

/**
 * <pre>
 *     描述: 线程操作工具类
 * </pre>
 */
class ThreadUtil {
    companion object {

        /**
         * 操作主线程 Handler
         */
        private val handler = Handler(Looper.getMainLooper())

        /**
         * 操作子线程 Executor 线程池有 20 个线程
         */
        private val executor = Executors.newFixedThreadPool(20)

        /**
         * 判断当前线程是否是主线程，为 true 是，为 false 否
         */
        fun isMainThread(): Boolean {
            return Looper.getMainLooper() == Looper.myLooper()
        }

        /**
         * 在子线程中执行
         * @param myFun 操作方法
         */
        fun runIOThread(myFun: () -> Unit) {
            executor.execute {
                myFun()
            }
        }

        /**
         * 在主线程中执行
         * @param delayTime 延时时间
         * @param myFun 操作方法
         */
        fun runUIThread(delayTime: Long? = null, myFun: () -> Unit) {
            // A null delay still posts to the queue, so even on the main thread myFun runs later,
            // not inline.
            if (delayTime != null) {
                handler.postDelayed({
                    myFun()
                }, delayTime)
            } else {
                handler.post {
                    myFun()
                }
            }
        }
    }
}
