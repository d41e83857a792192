/*
 * Wraps the ad SDK behind one singleton that the rest of the app calls. init sets a per-process
 * WebView data directory and then starts the SDK with the app id, key and channel. It also turns
 * off the network adapter's direct download and, when debug is on, runs integration diagnostics.
 * Banner, native and splash calls create a new ad object each time and register it on the activity
 * lifecycle so it can release itself on destroy. Interstitial and reward calls reuse one shared
 * instance each, so a prepare call warms the same object that autoShow later uses.
 */
package com.tordatix.topon

import android.app.Application
import android.os.Build
import android.provider.Settings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.activity.ComponentActivity
import com.anythink.core.api.ATSDK
import com.anythink.network.toutiao.TTATInitManager
import com.tordatix.basic.AppConfig
import com.tordatix.topon.banner.AdBanner
import com.tordatix.topon.bean.AdSplashBean
import com.tordatix.topon.interstitial.AdInterstitial
import com.tordatix.topon.nat.AdNative
import com.tordatix.topon.reward.AdReward
import com.tordatix.topon.splash.AdSplash
import com.tordatix.topon.splash.OnAdSplashListener

object TopOnManager {

    const val TAG = "TopOn_AD"

    /**
     * Single instances shared by the prepare and show calls below, so an ad loaded early can be
     * shown later from another activity.
     */
    private val adInterstitial = AdInterstitial()
    private val adReward = AdReward()

    /**
     * Width and height are in dp; AdBanner converts them to pixels, and the placement id comes
     * from AppConfig.
     */
    fun adBanner(context: ComponentActivity, frameLayout: FrameLayout, width: Int = 320, height: Int = 50) {
        AdBanner().also { context.lifecycle.addObserver(it) }.apply {
            autoShow(context, AppConfig.topOn.banner, frameLayout, width, height)
        }
    }

    private fun checkInit(application: Application) {
        // Diagnostics for testing only; init reaches this only when debug is true.
        ATSDK.integrationChecking(application)
        ATSDK.setNetworkLogDebug(true)
        ATSDK.testModeDeviceInfo(application) { deviceInfo: String ->
            "deviceInfo: ${deviceInfo}".log()
            val androidID = Settings.System.getString(application.contentResolver, Settings.Secure.ANDROID_ID);
            "system android id :$androidID".log()
        }
    }

    private fun initFirst(application: Application) {
        // Both Application.getProcessName and WebView.setDataDirectorySuffix need API 28, and from
        // that level WebView will not share one data directory between processes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = Application.getProcessName()
            if (application.packageName != processName) {//判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName)
            }
        }
    }

    fun adInsertPrepare(context: ComponentActivity){
        adInterstitial.prepare(context)
    }

    fun adInterstitial(context: ComponentActivity) {
        adInterstitial.autoShow(context)
    }

    fun adNative(context: ComponentActivity, width: Int, scrollView: ScrollView) {
        AdNative().also { context.lifecycle.addObserver(it) }.apply {
            autoShow(context, AppConfig.topOn.native, scrollView, width)
        }
    }

    fun adReward(context: ComponentActivity, finish: () -> Unit) {
        adReward.autoShow(context, finish)
    }

    /**
     * Preloads through the same shared instance that adReward later shows from.
     */
    fun adRewardPrepare(activity: ComponentActivity) = adReward.prepareReward(activity)

    fun adSplash(
        context: ComponentActivity,
        bean: AdSplashBean,
        listener: OnAdSplashListener,
    ) {
        AdSplash().also { context.lifecycle.addObserver(it) }.apply {
            // The AdSplash instance passes itself in, alongside the listener that receives the
            // splash events.
            show(context, bean, this, listener)
        }
    }

    fun init(
        application: Application,
        appId: String,
        appKey: String,
        channel: String = "Test",
        debug: Boolean = true
    ) {
        // Must run before ATSDK.init, because the WebView suffix only takes effect if it is set
        // before any WebView is created in this process.
        initFirst(application)
        "appId:$appId appKey:*** channel:$channel".log()
        //close the directDownload
        TTATInitManager.getInstance().setIsOpenDirectDownload(false)
        ATSDK.init(application, appId, appKey)
        ATSDK.setChannel(channel)

        // Logs the SDK version and runs the integration check only in debug builds.
        if (debug) {
            ("TopOn SDK version: " + ATSDK.getSDKVersionName()).log()
            checkInit(application)
        }
    }

}
