/*
 * Drives the viewer activity under Robolectric. drawing and viewerIntent prepare the file and the
 * start intent, and openViewer creates the activity, waits for its open thread, then brings it to
 * the screen. The touch helpers build MotionEvents and dispatch them through the activity. tap,
 * singleTap and doubleTap pair them with real sleeps and main-looper time so a second tap lands
 * inside or outside the double-tap timing. Every touch helper needs the activity returned by
 * openViewer.
 */
package com.tordatix.cad

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.quatevik.cadview.CADViewerDwgActivity
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import java.time.Duration

/** Shared steps of the drawing tests. */
internal val app get() = RuntimeEnvironment.getApplication()

internal fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Time passes: past the gesture detector's double-tap timeout and the viewer's 250 ms orbit window. */
internal fun pause() {
    // Thread.sleep moves the real clock, which idleFor does not; 260 ms passes the 250 ms window.
    Thread.sleep(260)
    // Advances the paused looper's clock by 400 ms and runs the delayed messages that fall due in
    // that span.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
}

/**
 * Writes text into filesDir and replaces any earlier file of that name, so each call starts from
 * the given content.
 */
internal fun drawing(name: String = "plan.dwg", text: String = "AC1015"): String =
    File(app.filesDir, name).apply { writeText(text) }.path

internal fun viewerIntent(file: String, mode: Int): Intent =
    Intent(app, CADViewerDwgActivity::class.java).putExtra("file", file).putExtra("name", "图纸").putExtra("mode", mode)

/** The viewer started with [intent], shown once its open thread has answered. */
internal fun openViewer(intent: Intent): CADViewerDwgActivity {
    // Only created: the activity is started once the drawing has answered.
    val controller = Robolectric.buildActivity(CADViewerDwgActivity::class.java, intent).create()
    val end = System.currentTimeMillis() + 10_000
    // The open runs on another thread, and the paused main looper leaves its reply (what 0)
    // queued, so hasMessages sees it. Polls every 5 ms and fails after 10 s.
    while (!controller.get().messageHandler.hasMessages(0)) {
        if (System.currentTimeMillis() > end) fail("the drawing never answered")
        Thread.sleep(5)
    }
    // The idle that follows handles the queued reply, so the drawing is shown when this returns.
    controller.start().resume().visible()
    idle()
    return controller.get()
}

internal fun latestAlert(): AlertDialog = ShadowAlertDialog.getLatestAlertDialog()

internal fun CADViewerDwgActivity.click(id: Int) {
    findViewById<View>(id).performClick()
    idle()
}

/** Touch events at the window; two coordinates per finger. */
internal fun CADViewerDwgActivity.touch(action: Int, vararg xy: Float) {
    // Integer division: an odd count ignores the last coordinate, and four floats make two
    // pointers with ids 0 and 1.
    val n = xy.size / 2
    val props = Array(n) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
    val coords = Array(n) { MotionEvent.PointerCoords().apply { x = xy[2 * it]; y = xy[2 * it + 1] } }
    // Down time and event time are the same moment, so each event stands alone with no running
    // gesture time.
    val t = SystemClock.uptimeMillis()
    val event = MotionEvent.obtain(t, t, action, n, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
    dispatchTouchEvent(event)
    event.recycle()
}

internal fun CADViewerDwgActivity.tap(x: Float, y: Float) {
    touch(MotionEvent.ACTION_DOWN, x, y)
    touch(MotionEvent.ACTION_UP, x, y)
}

/** A tap the gesture detector confirms as a single tap. */
internal fun CADViewerDwgActivity.singleTap(x: Float, y: Float) {
    // The pause lets the detector's double-tap timeout expire, so it reports a confirmed single
    // tap.
    tap(x, y)
    pause()
}

internal fun CADViewerDwgActivity.doubleTap(x: Float, y: Float) {
    tap(x, y)
    // 100 ms of looper time keeps the second down inside the double-tap timeout.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    tap(x, y)
    idle()
}
