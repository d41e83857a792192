/*
 * Opens the screens where the user can let this app start automatically or skip battery
 * optimization. autoStart picks a vendor handler through RomDetector. Each handler opens a known
 * settings activity, or a package's launch intent, through the two showActivity overloads, and any
 * Throwable falls back to the system app-details page. When no activity is given, every start goes
 * through Utils.app with FLAG_ACTIVITY_NEW_TASK, which a start from a non-activity context
 * requires.
 */
package com.tordatix.base.utils

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.tordatix.utils.Utils
import com.tordatix.utils.rom.RomDetector
import com.tordatix.utils.toast

/**
 * Holds no fields, so an instance can be created on the spot for each call.
 */
class KeepAliveUtil {
    private fun goXiaomiSetting(activity: FragmentActivity?) {
        showActivity(
            activity,
            "com.miui.securitycenter",
            "com.miui.permcenter.autostart.AutoStartManagementActivity"
        )
    }

    private fun goHuaweiSetting(activity: FragmentActivity?) {
        // The startup manager screen is tried first, and the boot start screen is tried only if
        // starting the first one throws, for example ActivityNotFoundException when that class is
        // absent.
        try {
            showActivity(
                activity,
                "com.huawei.systemmanager",
                "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"
            )
        } catch (e: Throwable) {
            showActivity(
                activity,
                "com.huawei.systemmanager",
                "com.huawei.systemmanager.optimize.bootstart.BootStartActivity"
            )
        }
    }

    /**
     * Four packages are tried in order, and each is tried only when the previous start threw; a
     * throw from the last one reaches the catch in autoStart.
     */
    private fun goOPPOSetting(activity: FragmentActivity?) {
        try {
            showActivity(activity, "com.coloros.phonemanager")
        } catch (e1: Throwable) {
            try {
                showActivity(activity, "com.oppo.safe")
            } catch (e2: Throwable) {
                try {
                    showActivity(activity, "com.coloros.oppoguardelf")
                } catch (e3: Throwable) {
                    showActivity(activity, "com.coloros.safecenter")
                }

            }

        }

    }

    private fun goVIVOSetting(activity: FragmentActivity?) {
        showActivity(activity, "com.iqoo.secure")
    }

    private fun goMeizuSetting(activity: FragmentActivity?) {
        showActivity(activity, "com.meizu.safe", "com.meizu.safe.permission.SmartBGActivity")
    }

    /**
     * The sm_cn package is tried before sm, and the second is reached only through a throw from
     * the first.
     */
    private fun goSamsungSetting(activity: FragmentActivity?) {
        try {
            showActivity(activity, "com.samsung.android.sm_cn")
        } catch (e: Throwable) {
            showActivity(activity, "com.samsung.android.sm")
        }
    }

    private fun goLetvSetting(activity: FragmentActivity?) {
        showActivity(activity, "com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity")
    }

    private fun goSmartisanSetting(activity: FragmentActivity?) {
        showActivity(activity, "com.smartisanos.security")

    }


    private fun go360Setting(activity: FragmentActivity?) {
        showActivity(
            activity,
            "com.yulong.android.coolsafe",
            "com.yulong.android.coolsafe.ui.activity.autorun.AutoRunListActivity"
        )
    }

    private fun goOnePlusSetting(activity: FragmentActivity?) {
        showActivity(
            activity,
            "com.oneplus.security",
            "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity"
        )
    }

    /**
     * Shows the system details page for this app; it is the final target whenever a
     * vendor-specific screen cannot be opened.
     */
    private fun goOtherSetting(activity: FragmentActivity?) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // Builds a URI of the form package:com.example.app, which the details screen uses to pick
        // the app.
        intent.data = Uri.fromParts("package", Utils.app.packageName, null)
        if (activity != null) {
            activity.startActivity(intent)
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            Utils.app.startActivity(intent)
        }
    }

    /**
     * getLaunchIntentForPackage returns null when the package has no launch entry or is not
     * installed, and that value is passed straight to the start call; the fallback chains in the
     * callers move on only if that start throws.
     */
    private fun showActivity(activity: FragmentActivity?, packageName: String) {
        val launchIntentForPackage = Utils
            .app
            .packageManager
            .getLaunchIntentForPackage(packageName)
        if (activity != null) {
            activity.startActivity(launchIntentForPackage)
        } else {
            launchIntentForPackage?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            Utils.app.startActivity(launchIntentForPackage)
        }
    }

    /**
     * Targets an explicit component, so the screen can be opened even without a launcher entry,
     * but the start throws if the class is missing or cannot be started.
     */
    private fun showActivity(
        activity: FragmentActivity?,
        packageName: String,
        activityDir: String,
    ) {
        val intent = Intent()
        intent.component = ComponentName(packageName, activityDir)
        if (activity != null) {
            activity.startActivity(intent)
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            Utils.app.startActivity(intent)
        }
    }

    /**
     * The first RomDetector check that returns true wins, so the order of the branches matters.
     * Any Throwable, including one from the last fallback of a handler, ends in goOtherSetting; a
     * throw from that call propagates to the caller.
     */
    fun autoStart(activity: FragmentActivity? = null) {
        try {
            if (RomDetector.isMiui()) {
                goXiaomiSetting(activity)
            } else if (RomDetector.isEmui()) {
                goHuaweiSetting(activity)
            } else if (RomDetector.isColorOs()) {
                goOPPOSetting(activity)
            } else if (RomDetector.isVivo()) {
                goVIVOSetting(activity)
            } else if (RomDetector.isFlyme()) {
                goMeizuSetting(activity)
            } else if (RomDetector.isSamsung()) {
                goSamsungSetting(activity)
            } else if (RomDetector.isLetv()) {
                goLetvSetting(activity)
            } else if (RomDetector.isSmartisan()) {
                goSmartisanSetting(activity)
            } else if (RomDetector.is360()) {
                go360Setting(activity)
            } else if (RomDetector.isOnePlus()) {
                goOnePlusSetting(activity)
            } else {
                goOtherSetting(activity)
            }
        } catch (e: Throwable) {
            goOtherSetting(activity)
        }
    }

    /**
     * Returns false below API 23 (M) or when PowerManager is unavailable, since the query only
     * exists from M onward.
     */
    fun isIgnoringBatteryOptimizations(): Boolean {
        val powerManager = ContextCompat.getSystemService(Utils.app, PowerManager::class.java)
        var isIgnoring = false
        if (powerManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(Utils.app.packageName)
        }
        return isIgnoring
    }

    /**
     * Always starts from the application context, which is why NEW_TASK is added unconditionally.
     */
    fun openBatterySetting() {
        val intent = Intent(Intent.ACTION_POWER_USAGE_SUMMARY)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        Utils.app.startActivity(intent)
    }


    /**
     * If the app is already exempt, this only shows a toast and returns. Otherwise it asks the
     * system to exempt this package, which the system presents to the user as a request.
     */
    fun startBatteryOptimizations(activity: FragmentActivity? = null) {
        if (isIgnoringBatteryOptimizations()) {
            "已启动".toast()
            return
        }
        val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
        intent.data = Uri.parse("package:${Utils.app.packageName}")
        if (activity != null) {
            activity.startActivity(intent)
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            Utils.app.startActivity(intent)
        }
    }
}
