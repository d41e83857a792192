/*
 * Checks the rules beneath the ad flows by driving the splash directly. waitingSplash() builds a
 * SplashAct held at the privacy dialog. The test then calls the private splash listener, read by
 * reflection, or next() itself. splashRequests() counts splash ad load attempts from log lines.
 * Tests set ad ids in AppConfig and config JSON in BaseSp, and restore() resets the VIP flag and
 * the local preload switch after each test.
 */
package com.tordatix.ads

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.fragment.app.FragmentActivity
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.tordatix.base.utils.BaseSp
import com.tordatix.base.view.act.BaseChinaSplashAct
import com.tordatix.base.view.act.BaseSplashAct
import com.tordatix.base.view.vm.CommonShareVM
import com.tordatix.base.view.vm.CommonUserVM
import com.tordatix.basic.AppConfig
import com.tordatix.coin.ui.act.MainAct
import com.tordatix.coin.ui.act.SplashAct
import com.tordatix.topon.reward.AdAutoRewardEventListener
import com.tordatix.topon.splash.OnAdSplashListener
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Backend

/** The rules the ad jobs rest on: splash retries, preload switches, devices that cannot show ads. */
@RunWith(RobolectricTestRunner::class)
class AdsRulesTest {
    companion object {
        // @BeforeClass runs before the first Application is created; a companion init would run
        // only when the test instance is made, after it
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            Backend.start()
        }
    }

    @Before
    fun device() {
        deviceId()
    }

    @After
    fun restore() {
        CommonUserVM.isVIP.value = false
        AppConfig.topOn.isPrepareInsert = true
    }

    /** Without consent the splash waits at the privacy dialog, so only the test drives it. */
    private fun waitingSplash(intent: Intent? = null) = Robolectric.buildActivity(SplashAct::class.java, intent).setup().get()

    /**
     * onAdSplashListener is declared in BaseChinaSplashAct, so the field is looked up on that
     * class and read from the SplashAct instance.
     */
    private fun splashListener(splash: SplashAct) = BaseChinaSplashAct::class.java
        .getDeclaredField("onAdSplashListener").apply { isAccessible = true }.get(splash) as OnAdSplashListener

    private fun splashRequests() = adLogs("TopOn_AD").count { it.startsWith("sp ad load bean") }

    @Test
    fun splashTimeoutRetriesThreeTimesThenGoesOnAndHotStartReturnsAtOnce() {
        val splash = waitingSplash()
        val listener = splashListener(splash)
        // Three timeouts give three load requests and no start. The fourth makes no new request
        // and starts MainAct instead.
        repeat(3) { listener.onAdTimeOut() }
        assertEquals(3, splashRequests())
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        listener.onAdTimeOut()
        assertEquals(3, splashRequests())
        assertEquals(MainAct::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)

        // With IS_HOST_START set, a single timeout finishes the splash instead of retrying.
        val hot = waitingSplash(Intent(RuntimeEnvironment.getApplication(), SplashAct::class.java)
            .putExtra(BaseSplashAct.IS_HOST_START, true))
        splashListener(hot).onAdTimeOut()
        assertTrue(hot.isFinishing)
    }

    @Test
    fun remotePreloadSwitchWinsOverLocalDefault() {
        val splash = waitingSplash()
        AppConfig.topOn.insert = "rule-insert-off"
        AppConfig.topOn.reward = "rule-reward-local"
        // The remote value 0 overrides the local default, so next() leaves the interstitial
        // unloaded while the reward ad still preloads.
        BaseSp.setConfigJson("""[{"key":"is_prepare_insert","value":"0"}]""")
        splash.next()
        assertFalse(ATInterstitialAutoAd.isAdReady("rule-insert-off"))
        assertTrue(ATRewardVideoAutoAd.isAdReady("rule-reward-local"))

        AppConfig.topOn.insert = "rule-insert-on"
        // The local switch is off this time, so only the remote 1 can cause the interstitial
        // preload.
        AppConfig.topOn.isPrepareInsert = false
        BaseSp.setConfigJson("""[{"key":"is_prepare_insert","value":"1"}]""")
        splash.next()
        assertTrue(ATInterstitialAutoAd.isAdReady("rule-insert-on"))
    }

    @Test
    fun deviceThatCannotShowAdsIsHandledAsVip() {
        // With this package installed, the start marks the user VIP, requests no splash ad and
        // preloads no interstitial.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tianxingjian.screenshot"
            applicationInfo = ApplicationInfo().apply { packageName = "com.tianxingjian.screenshot" }
        })
        AppConfig.topOn.insert = "rule-insert-shield"
        startToMain()
        assertEquals(true, CommonUserVM.isVIP.value)
        assertEquals(0, splashRequests())
        assertFalse(ATInterstitialAutoAd.isAdReady("rule-insert-shield"))
    }

    @Test
    fun aDestroyedMainNoLongerMarksOtherScreens() {
        val main = startToMain().second
        main.pause().stop().destroy()
        // Set false after MainAct is destroyed. Creating another activity must leave it false.
        CommonShareVM.adInsertOtherActFrom.value = false
        Robolectric.buildActivity(FragmentActivity::class.java).create()
        assertEquals(false, CommonShareVM.adInsertOtherActFrom.value)
    }

    @Test
    fun aRewardWhosePlaybackFailedIsGrantedOnce() {
        var granted = 0
        val listener = AdAutoRewardEventListener { granted++ }
        // Playback fails and then the ad closes, yet the reward callback runs once across both
        // events.
        listener.onRewardedVideoAdPlayFailed(null, null)
        listener.onRewardedVideoAdClosed(null)
        assertEquals(1, granted)
    }
}
