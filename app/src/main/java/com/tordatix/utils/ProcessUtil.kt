/*
 * Tells whether the calling code runs in the app's main process by finding its own pid among the
 * running processes and comparing that process's name with the package name. Both overloads do the
 * same work; one uses Utils.app as the context and the other uses the context passed in.
 */
package com.tordatix.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Process

/**
 * <pre>
 *     描述: 进程工具类
 * </pre>
 */
class ProcessUtil {

    companion object {

        /**
         * 判断是否在主进程
         */
        fun isMainProcess(): Boolean{
            try {
                val activityManager: ActivityManager = Utils.app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val procInfos = activityManager.getRunningAppProcesses()
                val mainProcessName: String = Utils.app.getPackageName()
                val myPid = Process.myPid()
                for (info in procInfos) {
                    // Both pid and name must match: a secondary process of the same app has our
                    // pid but a different name, and fails here.
                    if (info.pid == myPid && mainProcessName == info.processName) {
                        return true
                    }
                }
            } catch (e: Exception) {
                // Any exception is only printed, so a failed lookup ends in false rather than an
                // error.
                e.printStackTrace()
            }
            return false
        }

        /**
         * 判断是否在主进程
         */
        fun isMainProcess(application:Context): Boolean{
            try {
                val activityManager: ActivityManager = application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val procInfos = activityManager.getRunningAppProcesses()
                val mainProcessName: String = application.getPackageName()
                val myPid = Process.myPid()
                for (info in procInfos) {
                    if (info.pid == myPid && mainProcessName == info.processName) {
                        return true
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }
    }
}
