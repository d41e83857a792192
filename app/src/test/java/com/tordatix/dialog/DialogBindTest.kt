/*
 * Shows each dialog on a fresh FragmentActivity and reads back what the shared dialog helper
 * applied: the binding found under the content view, the window attributes and the back-press
 * rule. The LoadDialog case runs twice, once per canBack value, and checks that repeated
 * showDialog calls keep one dialog bound to the first call's colour. The AdDialog case checks full
 * width, dim, animation style and that the buy action runs and dismisses.
 */
package com.tordatix.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.rainy.base.databinding.DialogLoadingBinding
import com.tordatix.base.view.dialog.LoadDialog
import com.tordatix.coin.databinding.DialogAdBinding
import com.tordatix.coin.ui.dialog.AdDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** bindDialog written with setters (LoadDialog) and with properties (AdDialog). */
@RunWith(RobolectricTestRunner::class)
class DialogBindTest {

    private fun activity(): FragmentActivity =
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * The binding sits on the first child of the window's content frame.
     */
    private fun <VB : ViewDataBinding> binding(dialog: Dialog): VB =
        DataBindingUtil.getBinding<VB>(dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    private fun pressBack(dialog: Dialog) {
        // The back press may post its dismissal, so the looper runs before isShowing is read.
        dialog.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun setterFormShowsOneDialogWithLayoutActionSizeAndBackRule() {
        for (canBack in listOf(false, true)) {
            val act = activity()
            val load = LoadDialog()
            // Shown dialogs can repeat, so only distinct ones are counted.
            val before = ShadowDialog.getShownDialogs().distinct().size
            load.showDialog(act, Color.RED, canBack)
            // a second call shows the same dialog again
            load.showDialog(act, Color.BLUE, canBack)
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals(before + 1, ShadowDialog.getShownDialogs().distinct().size)
            assertTrue(dialog.isShowing)
            // the action ran on the dialog_loading binding of the first call
            val b: DialogLoadingBinding = binding(dialog)
            assertEquals(Color.RED, (b.loadingLayout.background as ColorDrawable).color)
            // 100 dp rounded to pixels: at density 1.5 this gives 150.
            val px = (100 * act.resources.displayMetrics.density + 0.5f).toInt()
            val attrs = dialog.window!!.attributes
            assertEquals(px, attrs.width)
            assertEquals(px, attrs.height)
            assertEquals(0f, attrs.dimAmount, 0f)
            pressBack(dialog)
            // Back closes the dialog only when canBack is true.
            assertEquals(!canBack, dialog.isShowing)
            load.hideDialog()
            assertFalse(dialog.isShowing)
        }
    }

    @Test
    fun propertyFormShowsLayoutWithWindowSettingsAndActionDismisses() {
        val act = activity()
        var buy = 0
        // The second lambda is the buy action the first text view runs.
        AdDialog().show(act, {}) { buy++ }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val attrs = dialog.window!!.attributes
        assertEquals(0.8f, attrs.dimAmount, 0f)
        assertEquals(act.resources.displayMetrics.widthPixels, attrs.width)
        assertEquals(com.rainy.qq.R.style.SheetDialogAnimation, attrs.windowAnimations)
        val b: DialogAdBinding = binding(dialog)
        assertEquals(View.VISIBLE, b.tvFirst.visibility)
        b.tvFirst.performClick()
        // The click's dismissal and action may be posted, so the looper runs first.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, buy)
        assertFalse(dialog.isShowing)
    }
}
