/*
 * Drives the VIP purchase screen BuyAct against the local backend, and tests the price view model
 * RyPriceVM on its own. The screen test waits for three prices, moves the selection with a tap,
 * then takes the buy button through its guards in order: the agreement tick, login, an unpaid
 * answer, then a paid and notified order. pay waits for the WeChat pay-entry intent the app starts
 * and builds that activity from it, first marking the latest order paid on the server if asked to.
 */
package com.tordatix.shop

import android.content.Intent
import android.provider.Settings
import androidx.recyclerview.widget.GridLayoutManager
import com.example.cad.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.openapi.WXApiStandIn
import com.tordatix.base.WebAct
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.utils.LoginWithCodeUtil
import com.tordatix.base.view.dto.PriceDTO
import com.tordatix.coin.BuildConfig
import com.tordatix.coin.databinding.ActBuyBindingImpl
import com.tordatix.coin.ui.act.BuyAct
import com.tordatix.coin.vm.RyPriceVM
import com.tordatix.login.act.LogInAct
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.server.BackendServer
import testing.Backend

/** Job 14: the VIP purchase screen, and the price rules under it. */
@RunWith(RobolectricTestRunner::class)
class ShopBuyTest {

    companion object {
        /** Before Robolectric creates the Application, so App reads the backend's URL. */
        @JvmStatic @BeforeClass fun backend() { Backend.start() }
        private val server: BackendServer = Backend.start()
    }

    /** The bought VIP stays with this test. */
    @After
    fun logOut() = BasicUtil.logout()

    @Test
    fun buyScreenShowsPricesAndGuardsThePurchase() {
        BasicUtil.logout()
        val act = Robolectric.buildActivity(BuyAct::class.java).setup().get()
        val b = act.binding as ActBuyBindingImpl
        // The prices come back from the backend. The first one is selected at start, which gives
        // the summary 18.0 with an original price of 30.0.
        waitUntil("prices") { b.priceList.adapter?.itemCount == 3 }
        assertEquals(3, (b.priceList.layoutManager as GridLayoutManager).spanCount)
        assertEquals(8, b.rightsList.adapter!!.itemCount)
        assertEquals("18.0", b.realPriceView.text.toString())
        assertEquals("原价:30.0", b.oldPriceText.text.toString())

        // tapping a price moves the selection and the summary
        b.priceList.measure(0, 0)
        // View holders exist only after a layout pass. Without this measure and layout,
        // findViewHolderForAdapterPosition would return null.
        b.priceList.layout(0, 0, 1080, 600)
        click(b.priceList.findViewHolderForAdapterPosition(2)!!.itemView)
        assertEquals("198.0", b.realPriceView.text.toString())
        assertEquals("原价:398.0", b.oldPriceText.text.toString())
        // The third price, at position 2, carries id 3, and it is now the only one selected.
        assertEquals(3, b.priceVM!!.priceId)
        assertEquals(listOf(false, false, true), b.priceVM!!.data.value!!.map { it.isSelect })

        // the agreement tick first, then login
        started()
        // started() has just drained the earlier starts. Without the tick the buy tap only shows a
        // toast; with it, a logged-out user is sent to LogInAct and nothing else starts.
        click(b.buyText)
        assertEquals("请同意会员购买协议", ShadowToast.getTextOfLatestToast())
        click(b.selectImage)
        assertTrue(b.selectImage.isSelected)
        click(b.buyText)
        assertEquals(listOf(LogInAct::class.java.name), startedNames())

        // logged in (the device's own login): the billing stand-in answers unpaid
        Settings.Secure.putString(act.contentResolver, Settings.Secure.ANDROID_ID, "shop-test")
        // This logs in with the ANDROID_ID set above. The callback rethrows any error, so a failed
        // login fails the test.
        runBlocking { LoginWithCodeUtil().loginWithCode { throw it } }
        assertTrue(BasicUtil.isLogin())
        click(b.buyText)
        // The order is still unpaid, so the answer ends in the failure toast and the screen stays
        // open.
        pay()
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast())
        assertFalse(act.isFinishing)

        // paid (a test's own call) and notified: the user info shows VIP and the screen closes
        WXApiStandIn.setPaid(true)
        try {
            click(b.buyText)
            pay(notify = true)
        } finally {
            WXApiStandIn.setPaid(false)
        }
        // The screen closes only after the refreshed user info shows VIP, which takes backend
        // round trips, so the test polls for it.
        waitUntil("vip") { act.isFinishing }
        assertTrue(BasicUtil.isVIP())

        click(b.memberText)
        // single() fails unless the agreement link started exactly one activity.
        val web = started().single()
        assertEquals(WebAct::class.java.name, web.component!!.className)
        assertEquals(BuildConfig.memberProtocolUrl, web.getStringExtra("url"))
    }

    /** WeChat's answer through the app's pay entry (the order paid on WeChat's notice if [notify]). */
    private fun pay(notify: Boolean = false) {
        var answer: Intent? = null
        // Each poll drains every started intent and keeps the first one, so anything else started
        // at the same time is dropped.
        waitUntil("pay answer") { started().firstOrNull()?.also { answer = it } != null }
        assertEquals(WXPayEntryActivity::class.java.name, answer!!.component!!.className)
        // The newest order on the server is the one this buy tap created.
        if (notify) server.notifyPaid(server.orderIds().last())
        // The pay-entry activity is built from the intent the app started. idle() then runs the
        // work it posts.
        Robolectric.buildActivity(WXPayEntryActivity::class.java, answer).create()
        idle()
    }

    @Test
    fun pricesShowInYuanAndTheSelectionFollowsTheTap() {
        val vm = RyPriceVM()
        val prices = arrayListOf(
            PriceDTO(7, 2, 30, "月度", "1个月", "", 1990, 990),
            PriceDTO(8, 2, 1, "体验", "1天", "", 100, 1),
        )
        vm.diffUpdate(prices)
        // Amounts are in hundredths of a yuan: 990 shows as "9.9" and 1990 as "19.9". diffUpdate
        // selects the first price, whose id is 7.
        assertEquals("9.9", vm.realPriceNow.value)
        assertEquals("19.9", vm.oldPrice.value)
        assertEquals(7, vm.priceId)
        assertEquals(listOf(true, false), vm.data.value!!.map { it.isSelect })

        vm.itemClick(1, prices[1])
        // The tap moves the selection to index 1. Its 1 shows as "0.01" and its 100 as "1.0".
        assertEquals("0.01", vm.realPriceNow.value)
        assertEquals("1.0", vm.oldPrice.value)
        assertEquals(8, vm.priceId)
        assertEquals(listOf(false, true), vm.data.value!!.map { it.isSelect })
    }
}
