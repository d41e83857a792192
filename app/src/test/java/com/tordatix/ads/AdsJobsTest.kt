/*
 * Runs the start, hot start and main screen ad paths through real SplashAct and MainAct
 * activities, driven by the local backend's config. startToMain() gives consent, runs the splash
 * and builds MainAct from the intent the splash started. adLogs() turns ad log lines into counts.
 * Tests change backend config and AppConfig.backTime, and restoreBackend() puts them back after
 * each test so later tests see the defaults.
 */
package com.tordatix.ads

import android.view.View
import android.widget.ScrollView
import com.anythink.nativead.api.ATNativeAdView
import com.rainy.base.R
import com.tordatix.base.utils.AppStatus
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.view.act.BaseSplashAct
import com.tordatix.basic.AppConfig
import com.tordatix.coin.ui.act.MainAct
import com.tordatix.coin.ui.act.SplashAct
import com.tordatix.coin.ui.fg.DrawFg
import com.tordatix.coin.ui.fg.MainFg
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
import org.robolectric.shadows.ShadowDialog
import testing.Backend

/** Jobs 1-3: start, hot start, main screen ads, from App and SplashAct. */
@RunWith(RobolectricTestRunner::class)
class AdsJobsTest {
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
    fun restoreBackend() {
        // The backend config set in one test stays in place for the next, so the changed keys are
        // reset here.
        Backend.start().setConfig("time_out", "30000")
        Backend.start().setConfig("ad_native", "1")
        AppConfig.backTime = 0
    }

    /**
     * Counts interstitial shows from the ads SDK's log lines, so tests can compare counts before
     * and after an action.
     */
    private fun interstitialShows() = adLogs("anythink").count { it.startsWith("interstitial show") }

    @Test
    fun firstStartAsksConsentThenConfigSplashAdAndMain() {
        val declined = Robolectric.buildActivity(SplashAct::class.java).setup()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_privacy_disagree).performClick()
        assertTrue(declined.get().isFinishing)
        assertFalse(AppStatus.isAgree)

        val splash = Robolectric.buildActivity(SplashAct::class.java).setup()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_privacy_agree).performClick()
        assertTrue(AppStatus.isAgree)
        // After consent the splash loads config and shows its ad before starting MainAct, so the
        // test waits for that start.
        val intent = awaitStarted()
        assertEquals(MainAct::class.java.name, intent.component?.className)
        assertTrue(splash.get().isFinishing)
        assertEquals("1", BasicUtil.getConfigWithKey("ad_native"))
        assertTrue(adLogs("TopOn_AD").any { it.startsWith("onAdShow") })

        val main = Robolectric.buildActivity(MainAct::class.java, intent).setup().get()
        idle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fg_main) is MainFg)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.draw_right) is DrawFg)
    }

    @Test
    fun backFromBackgroundAfterBackTimeRunsSplashThenHotInterstitial() {
        // A time_out of 1000 ms ends up as AppConfig.backTime, the background time after which a
        // return runs the hot splash.
        Backend.start().setConfig("time_out", "1000")
        val (splash, main) = startToMain()
        splash.pause().stop().destroy()
        assertEquals(1000, AppConfig.backTime)

        // back within backTime: no hot start
        main.pause().stop()
        main.restart().resume()
        idle()
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

        main.pause().stop()
        // Sleeps past the 1000 ms backTime, so this restart counts as a return from a long stay in
        // the background and starts SplashAct with IS_HOST_START.
        Thread.sleep(1100)
        main.restart()
        val hot = awaitStarted()
        assertEquals(SplashAct::class.java.name, hot.component?.className)
        assertTrue(hot.getBooleanExtra(BaseSplashAct.IS_HOST_START, false))
        // Counted before the hot splash, so the final check sees exactly one more interstitial,
        // shown when MainAct resumes.
        val shown = interstitialShows()
        val hotSplash = Robolectric.buildActivity(SplashAct::class.java, hot).setup()
        waitUntil("hot splash done") { hotSplash.get().isFinishing }
        // The hot splash finishes without starting MainAct again, and the existing main screen is
        // resumed instead.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        main.resume()
        idle()
        assertEquals(shown + 1, interstitialShows())
    }

    @Test
    fun mainShowsInterstitialAndNativeAdOrHidesTheScroll() {
        // the default config: the main interstitial on
        val main = startToMain().second.get()
        assertEquals(1, interstitialShows())
        val scroll = main.findViewById<ScrollView>(R.id.ad_scroll)
        assertEquals(View.VISIBLE, scroll.visibility)
        assertTrue(scroll.getChildAt(0) is ATNativeAdView)

        // With ad_native set to 0, a fresh main screen hides the ad scroll and adds no native view
        // to it.
        Backend.start().setConfig("ad_native", "0")
        val noNative = startToMain().second.get().findViewById<ScrollView>(R.id.ad_scroll)
        assertEquals(View.GONE, noNative.visibility)
        assertEquals(0, noNative.childCount)
    }
}
