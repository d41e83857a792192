/*
 * Tests the gate in front of ImportAct, both through the main screen's import button and through
 * MainVM.clickInput directly. The stored FREE_SIZE count, VIP, audit mode (online status 1) and
 * the GOOD value decide among opening ImportAct, the ad dialog and the rating prompt. startedNames
 * drains the started activities on each call, so every check sees only what the last click
 * started. The last test taps each source button of ImportAct, checks the guide screen it opens,
 * then backs out of both screens.
 */
package com.tordatix.shop

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.rainy.base.databinding.DialogCommentBinding
import com.tordatix.base.utils.BaseSp
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.view.vm.CommonUserVM
import com.tordatix.coin.R
import com.tordatix.coin.databinding.ActImportBindingImpl
import com.tordatix.coin.databinding.DialogAdBinding
import com.tordatix.coin.databinding.FgMainBindingImpl
import com.tordatix.coin.ui.act.BuyAct
import com.tordatix.coin.ui.act.ImportAct
import com.tordatix.coin.ui.act.ImportDetailAct
import com.tordatix.coin.ui.act.MainAct
import com.tordatix.coin.vm.MainVM
import com.tordatix.ktx.spGetInt
import com.tordatix.ktx.spPutInt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.Backend

/** Jobs 8 and 9: the import gate on the main screen, the import screen and its guides. */
@RunWith(RobolectricTestRunner::class)
class ShopImportTest {

    companion object {
        /** Before Robolectric creates the Application, so App reads the backend's URL. */
        @JvmStatic @BeforeClass fun backend() { Backend.start() }
    }

    private val importAct = ImportAct::class.java.name

    private fun mainImportButton(): View {
        val act = Robolectric.buildActivity(MainAct::class.java).setup().get()
        idle()
        val fg = act.supportFragmentManager.findFragmentById(R.id.fg_main)!!
        // This drains the starts made while MainAct and its fragment were set up.
        started()
        return DataBindingUtil.getBinding<FgMainBindingImpl>(fg.requireView())!!.mboundView3
    }

    @Test
    fun importButtonGatesOnFreeImportsThenAdThenRating() {
        BasicUtil.logout()
        // Logged out means not VIP, and no free imports are left.
        spPutInt("FREE_SIZE", 0)
        val button = mainImportButton()

        // none left: the ad dialog; watching the reward ad grants one import and opens ImportAct
        click(button)
        // tvSecond is the watch-ad choice. The reward arrives later and raises FREE_SIZE from 0 to
        // 1, so the test polls for it.
        click(dialogBinding<DialogAdBinding>()!!.tvSecond)
        waitUntil("reward") { spGetInt("FREE_SIZE", -1) == 1 }
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast())
        assertTrue(startedNames().contains(importAct))

        // one left: straight to ImportAct
        click(button)
        // With one free import left the tap opens ImportAct and nothing else.
        assertEquals(listOf(importAct), startedNames())

        // none left again: the next time the rating prompt shows instead of the ad dialog
        spPutInt("FREE_SIZE", 0)
        click(button)
        val comment = dialogBinding<DialogCommentBinding>()!!
        assertEquals("好评鼓励一下,解锁CAD预览", comment.tvDesc.text.toString())
        // The rating prompt starts no activity.
        assertEquals(emptyList<String>(), startedNames())

        // with the ad dialog back, "buy" opens BuyAct
        spPutInt("GOOD", 0)
        click(button)
        // tvFirst is the buy choice. It opens BuyAct and closes the dialog.
        click(dialogBinding<DialogAdBinding>()!!.tvFirst)
        assertEquals(listOf(BuyAct::class.java.name), startedNames())
        assertEquals(false, latestDialog().isShowing)
    }

    @Test
    fun gateLetsNewInstallsVipAndAuditThrough() {
        BasicUtil.logout()
        val act = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // MainVM reaches its activity through actionAct, so clickInput runs here without MainAct.
        val vm = MainVM().apply { actionAct = { act } }
        started()
        // a new install has its free imports
        vm.clickInput()
        // FREE_SIZE was never set, so the install's free imports let the tap through.
        assertEquals(listOf(importAct), startedNames())

        spPutInt("FREE_SIZE", 0)
        // VIP lets the user through even with no free imports left.
        CommonUserVM.isVIP.value = true
        vm.clickInput()
        assertEquals(listOf(importAct), startedNames())

        CommonUserVM.isVIP.value = false
        // Status 1 means audit mode, which also lets the user through. The finally restores status
        // 2 for the last check.
        BaseSp.setOnLineStatus(1)
        try {
            vm.clickInput()
            assertEquals(listOf(importAct), startedNames())
        } finally {
            BaseSp.setOnLineStatus(2)
        }

        vm.clickInput()
        // Idling shows the ad dialog, which is how the gate blocks a user with no imports left who
        // is not VIP and not in audit mode.
        idle()
        assertEquals(emptyList<String>(), startedNames())
        assertNotNull(dialogBinding<DialogAdBinding>())
    }

    @Test
    fun importButtonsOpenTheGuideOfTheirSource() {
        val act = Robolectric.buildActivity(ImportAct::class.java).setup().get()
        val b = act.binding as ActImportBindingImpl
        started()
        // Each button is paired with the title and guide image its detail screen should show.
        val cases = listOf(
            Triple(b.vxButton, "从微信导入", R.mipmap.icon_import_detail_vx),
            Triple(b.qqButton, "从QQ导入", R.mipmap.icon_import_detail_qq),
        )
        for ((button, title, guide) in cases) {
            click(button)
            // single() fails unless the tap started exactly one activity.
            val intent = started().single()
            assertEquals(ImportDetailAct::class.java.name, intent.component!!.className)
            val detail = Robolectric.buildActivity(ImportDetailAct::class.java, intent).setup().get()
            assertEquals(title, detail.binding.titleText.text.toString())
            // createdFromResId gives the resource the drawable was loaded from, so the check
            // compares resource ids.
            assertEquals(guide, shadowOf(detail.binding.guideImage.drawable).createdFromResId)
            detail.binding.backImage.performClick()
            assertTrue(detail.isFinishing)
        }
        b.backImage.performClick()
        assertTrue(act.isFinishing)
    }
}
