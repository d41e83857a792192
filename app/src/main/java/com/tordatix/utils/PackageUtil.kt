/*
 * Checks by package name whether an app is installed, with two helpers that pass fixed package
 * names to the same check.
 */
package com.tordatix.utils

import android.annotation.SuppressLint
import android.content.pm.PackageManager

class PackageUtil {
    companion object {

        /**
         * 判断应用是否安装
         */
        @SuppressLint("QueryPermissionsNeeded")
        fun isInstall(packName: String): Boolean {
            // getPackageInfo with no flags throws NameNotFoundException for an absent package, so
            // reaching the next line means it is installed.
            return try {
                Utils.app.packageManager.getPackageInfo(packName, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }

        /**
         * 判断支付宝是否安装
         */
        fun isInstallAlipay(): Boolean {
            return isInstall("com.eg.android.AlipayGphone")
        }

        /**
         * 判断微信是否安装
         */
        fun isInstallWechat(): Boolean {
            return isInstall("com.tencent.mm")
        }
    }
}
