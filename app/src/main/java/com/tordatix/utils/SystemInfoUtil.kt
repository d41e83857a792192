/*
 * Reads facts about the running app and device: system language, this app's icon, version code,
 * version name and label, the ANDROID_ID setting, and the text of an asset file. The app facts
 * come from one private lookup of this package's PackageInfo through the package manager of
 * Utils.app. The version and label getters turn any failure into 0 or an empty string.
 */
package com.tordatix.utils

import android.annotation.SuppressLint
import android.content.pm.PackageInfo
import android.graphics.drawable.Drawable
import android.provider.Settings
import java.io.IOException
import java.util.Locale

class SystemInfoUtil {

    companion object {

        /**
         * 获得当前系统设置语言
         */
        fun getCurrentLanguage(): String = Locale.getDefault().language

        /**
         * 获得本工程的 PackageInfo
         */
        private fun getPackageInfo(): PackageInfo {
            val packageManager = Utils.app.packageManager
            // Flags 0 ask for the basic record only, which is enough for the version fields and
            // applicationInfo.
            return packageManager.getPackageInfo(Utils.app.packageName, 0)
        }

        /**
         * 获得应用的图标
         */
        fun getAppIcon(): Drawable {
            return getPackageInfo().applicationInfo.loadIcon(Utils.app.packageManager)
        }

        /**
         * 获得工程的 AppVersionCode
         */
        fun getVersionCode(): Int {
            return try {
                getPackageInfo().versionCode
            } catch (e: Throwable) {
                0
            }
        }

        /**
         * 获得工程的 AppVersionName
         */
        fun getVersionName(): String {
            return try {
                getPackageInfo().versionName
            } catch (e: Throwable) {
                ""
            }
        }

        /**
         * 获得工程名字
         */
        fun getAppName(): String {
            return try {
                // loadLabel reads a label resource or a literal manifest label alike.
                getPackageInfo().applicationInfo.loadLabel(Utils.app.packageManager).toString()
            } catch (e: Throwable) {
                ""
            }
        }

        /**
         * 获得当前手机的唯一 ID
         */
        fun getDeviceId(): String {
            // ANDROID_ID is read from secure settings; on Android 8 and later its value differs
            // per app signing key and per user.
            return Settings.Secure.getString(Utils.app.contentResolver, Settings.Secure.ANDROID_ID)
        }

        /**
         * 获得 assets 文件夹中的内容
         */
        @Throws(IOException::class)
        fun getAssetFile2String(fileName: String): String {
            @SuppressLint("Recycle")
            val inputStream = Utils.app.assets.open(fileName)
            // readBytes loads the whole asset into memory, and String(bytes) decodes it with the
            // platform default charset.
            val bytes: ByteArray = inputStream.readBytes()
            inputStream.close()
            return String(bytes)
        }
    }
}
