package com.tordatix.ads

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import com.tordatix.base.utils.AppStatus
import com.tordatix.coin.ui.act.MainAct
import com.tordatix.coin.ui.act.SplashAct
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog

/** Shared steps of the ads tests: run the main looper, wait for the backend round trips. */
internal fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * This allows up to 2000 rounds of 10 ms, about 20 s. The backend answers on real threads, so the
 * looper is idled and wall time is let run between checks.
 */
internal fun waitUntil(what: String, cond: () -> Boolean) {
    repeat(2000) {
        idle()
        if (cond()) return
        Thread.sleep(10)
    }
    fail("timed out: $what")
}

/** A device has an ANDROID_ID (the main screen's device login uses it); Robolectric's has none until set. */
internal fun deviceId() = Settings.Secure.putString(
    RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-ads"
)

/** The next activity the app starts, waiting for it. */
internal fun awaitStarted(): Intent {
    var next: Intent? = null
    waitUntil("an activity start") {
        next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        next != null
    }
    // The value cannot be null here, because waitUntil returns only once it is set and fails the
    // test otherwise.
    return next!!
}

/** Launcher start with consent given: SplashAct runs config and the splash ad, then MainAct. */
internal fun startToMain(): Pair<ActivityController<SplashAct>, ActivityController<MainAct>> {
    // Consent comes first, or the splash stops at the privacy dialog and never starts MainAct.
    AppStatus.setAgree()
    val splash = Robolectric.buildActivity(SplashAct::class.java).setup()
    val intent = awaitStarted()
    assertEquals(MainAct::class.java.name, intent.component?.className)
    // MainAct is built from the very intent SplashAct started, so its extras reach it.
    val main = Robolectric.buildActivity(MainAct::class.java, intent).setup()
    idle()
    return splash to main
}

/** Log lines of the app's ad module (TopOn_AD) and of the ads SDK stand-in (anythink). */
internal fun adLogs(tag: String): List<String> = ShadowLog.getLogsForTag(tag).map { it.msg }
