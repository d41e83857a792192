/*
 * Tests GoodUtil's rating prompt. The prompt is registered as a lifecycle observer of a bare
 * FragmentActivity and shows a dialog with the given text. prompt builds that activity, adds
 * GoodUtil with a backTime and an action that counts into granted, idles so the dialog shows,
 * drains started activities and returns the controller with the dialog's binding. Cancel and
 * feedback close the dialog, and go-to-store opens the market page. The action runs only when the
 * activity resumes at least backTime after the store tap, and only once.
 */
package com.tordatix.shop

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.rainy.base.databinding.DialogCommentBinding
import com.tordatix.base.utils.GoodUtil
import com.tordatix.base.view.act.FeedAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** Job 17: the rating prompt of GoodUtil, its three buttons, and the return after backTime. */
@RunWith(RobolectricTestRunner::class)
class ShopRatingTest {

    /**
     * JUnit makes a new instance for each test, so the count starts at 0 in each one.
     */
    private var granted = 0

    private fun prompt(backTime: Long): Pair<ActivityController<FragmentActivity>, DialogCommentBinding> {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val act = controller.get()
        act.lifecycle.addObserver(GoodUtil("好评解锁", backTime) { granted++ }.apply { actionAct = { act } })
        idle()
        started()
        return controller to dialogBinding<DialogCommentBinding>()!!
    }

    @Test
    fun storeFeedbackAndCancelDoWhatTheySay() {
        val (_, b) = prompt(10_000)
        assertEquals("好评解锁", b.tvDesc.text.toString())
        b.btnCancel.performClick()
        assertFalse(latestDialog().isShowing)
        assertEquals(emptyList<String>(), startedNames())

        prompt(10_000).second.btnFeedback.performClick()
        assertFalse(latestDialog().isShowing)
        assertEquals(listOf(FeedAct::class.java.name), startedNames())

        prompt(10_000).second.btnGoStore.performClick()
        assertFalse(latestDialog().isShowing)
        val store = started().single()
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.example.cad", store.data.toString())
        assertEquals(0, granted)
    }

    @Test
    fun returningAfterBackTimeGrantsWhileAnEarlyReturnOnlyToasts() {
        // back within backTime: only the toast
        val (early, b) = prompt(60_000)
        b.btnGoStore.performClick()
        // Pausing and resuming stands for leaving to the store and coming back well within 60 s.
        early.pause().resume()
        assertEquals("亲,您还没有给好评呢", ShadowToast.getTextOfLatestToast())
        assertEquals(0, granted)

        // back after backTime: the action, once
        val (late, b2) = prompt(0)
        b2.btnGoStore.performClick()
        // The short sleep makes sure some time has passed since the tap, beyond the backTime of 0.
        Thread.sleep(5)
        late.pause().resume()
        assertEquals(1, granted)
        // A second return does not run the action again.
        late.pause().resume()
        assertEquals(1, granted)
    }
}
