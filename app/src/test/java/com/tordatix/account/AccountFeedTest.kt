/*
 * Opens FeedAct, picks a feedback type in the bottom dialog, types the text and contact, and
 * submits. It then checks the toast and the fields the local backend received. Each click is
 * followed by idle(), so dialog and fragment updates run before the next step.
 */
package com.tordatix.account

import com.rainy.base.databinding.DialogFeedTypeBindingImpl
import com.rainy.base.databinding.FgFeedBindingImpl
import com.tordatix.base.view.act.FeedAct
import com.tordatix.base.view.fragment.FeedFg
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.server.BackendServer
import testing.Backend

/** Job 16: pick a feedback type in the bottom dialog, write, send to the backend. */
@RunWith(RobolectricTestRunner::class)
class AccountFeedTest {

    companion object {
        /** Before Robolectric creates the Application, so App reads the backend's URL. */
        @JvmStatic @BeforeClass fun backend() { Backend.start() }
        /**
         * Read at the end for the feedback requests the backend recorded.
         */
        private val server: BackendServer = Backend.start()
    }

    @Test
    fun feedbackSendsTheChosenTypeAndTextToTheBackend() {
        val act = Robolectric.buildActivity(FeedAct::class.java).setup().get()
        idle()
        val b = (act.supportFragmentManager.fragments.single() as FeedFg).binding as FgFeedBindingImpl
        b.mboundView2.performClick()
        idle()
        val (dialog, types) = latestDialogBinding<DialogFeedTypeBindingImpl>()
        types.mboundView2.performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertEquals("使用问题", b.mboundView2.text.toString())

        b.mboundView3.setText("打开图纸很慢")
        b.mboundView4.setText("qq 10001")
        b.mboundView5.performClick()
        idle()
        // Sending goes over the network, so this polls until the activity finishes. The latest
        // toast is added to the timeout message to show what the app said if it never does.
        Backend.waitFor("feedback sent " + ShadowToast.getTextOfLatestToast()) { act.isFinishing }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        val sent = server.feedback().last()
        // The option clicked in the type dialog arrives as type "2", next to the content and
        // contact exactly as typed.
        assertEquals("2", sent["type"])
        assertEquals("打开图纸很慢", sent["content"])
        assertEquals("qq 10001", sent["contact"])
    }
}
