package com.tordatix.shop

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Shared steps of the shop tests. */
internal fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until cond holds (backend round trips; class loading is slow on a busy machine). */
internal fun waitUntil(what: String, cond: () -> Boolean) {
    // The 60 s deadline is wall-clock time. `cond` is checked only after `idle()`, so anything
    // already posted to the main looper runs before each check.
    val end = System.currentTimeMillis() + 60_000
    while (System.currentTimeMillis() < end) {
        idle()
        if (cond()) return
        // The sleep gives threads off the main looper time to post their results.
        Thread.sleep(10)
    }
    fail("timed out: $what")
}

/** A click past the throttle of the previous one. */
internal fun click(view: View) {
    // Advancing the paused looper's clock by 1 s, rather than sleeping, gets the click past a
    // time-based throttle.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    view.performClick()
    idle()
}

/** Every activity started since the last call. */
internal fun started(): List<Intent> =
    generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()

/**
 * An intent with neither a component nor an action maps to "", so there is still one entry per
 * started activity.
 */
internal fun startedNames(): List<String> = started().map { it.component?.className ?: it.action ?: "" }

internal fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

/**
 * Gives null when the dialog's first content child was not inflated through data binding.
 */
internal fun <VB : ViewDataBinding> dialogBinding(dialog: Dialog = latestDialog()): VB? =
    DataBindingUtil.getBinding(dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
