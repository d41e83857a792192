/*
 * Checks that the account drawer shows the user's name, head and VIP line, and that its buttons
 * start the right screens or open the right dialog. All state comes from the shared CommonUserVM
 * flags. The drawer built by drawer() reacts to them. Started screens are read with nextStarted()
 * and dialogs with latestDialogBinding().
 */
package com.tordatix.account

import android.graphics.Color
import android.os.Looper
import androidx.core.graphics.drawable.toBitmap
import com.rainy.base.databinding.DialogExitBinding
import com.tordatix.base.view.act.AboutAct
import com.tordatix.base.view.act.FeedAct
import com.tordatix.base.view.vm.CommonUserVM
import com.tordatix.coin.ui.act.BuyAct
import com.tordatix.login.act.LogInAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.Backend

/** Job 11: the drawer shows the user and its six buttons lead where they say. */
@RunWith(RobolectricTestRunner::class)
class AccountDrawerTest {

    /**
     * Sets isLogIn after the expiry and VIP flags. The idle() at the end runs the posted
     * observers, so the drawer shows the new state before the caller asserts.
     */
    private fun user(login: Boolean, vip: Boolean, big: Boolean = false) {
        CommonUserVM.isBigVip.value = big
        CommonUserVM.vipExpire.value = "2030-01-01"
        CommonUserVM.isVIP.value = vip
        CommonUserVM.isLogIn.value = login
        idle()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun drawerShowsUserAndButtonsLeadToTheirScreens() {
        CommonUserVM.userNickName.value = "张三"
        CommonUserVM.userHead.value = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGOwqr4KAAJ9AYu2TrnGAAAAAElFTkSuQmCC"
        user(login = true, vip = true)
        val b = drawer()
        assertEquals("张三", b.topTextView.text.toString())
        // the user's head (one blue pixel), not the grey placeholder
        val head = Color.rgb(58, 123, 213)
        // The head loads asynchronously, so this polls until the centre pixel of the drawable's
        // bitmap matches. A null drawable keeps it waiting.
        Backend.waitFor("head") { b.imageView.drawable?.toBitmap()?.run { getPixel(width / 2, height / 2) } == head }
        assertEquals("有效期:2030-01-01", b.tvVipDesc.text.toString())

        // logged in / VIP: login and buy lead nowhere
        b.imageView.performClick()
        b.layoutLinear.performClick()
        assertNull(nextStarted())

        user(login = false, vip = false)
        // past the click throttle of the views clicked above
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        b.topTextView.performClick()
        // nextStarted() removes the start it returns, so each assertion sees only the intent from
        // the click just before it.
        assertEquals(LogInAct::class.java.name, nextStarted()!!.component!!.className)
        b.layoutLinear.performClick()
        assertEquals(BuyAct::class.java.name, nextStarted()!!.component!!.className)
        b.layoutItem2.performClick()
        assertEquals(AboutAct::class.java.name, nextStarted()!!.component!!.className)
        b.layoutItem1.performClick()
        assertEquals(FeedAct::class.java.name, nextStarted()!!.component!!.className)

        b.layoutItem4.performClick()
        idle()
        // Both dialogs use DialogExitBinding, so only the message text tells the logout dialog
        // from the account deletion one.
        assertEquals("是否退出登录?", latestDialogBinding<DialogExitBinding>().second.exitMessage.text.toString())
        b.layoutItem3.performClick()
        idle()
        assertEquals(true, latestDialogBinding<DialogExitBinding>().second.exitMessage.text.startsWith("注销后"))
    }

    @Test
    fun vipTextFollowsLoginThenVipThenLevel() {
        // The four steps check precedence. Logged out wins over both VIP flags. When logged in and
        // VIP, big wins over the expiry date. A non-VIP user gets the subscribe prompt even with
        // big set.
        val desc = drawer().tvVipDesc
        user(login = false, vip = true, big = true)
        assertEquals("登录后即可体验更多功能", desc.text.toString())
        user(login = true, vip = true, big = true)
        assertEquals("尊享高级会员", desc.text.toString())
        user(login = true, vip = true)
        assertEquals("有效期:2030-01-01", desc.text.toString())
        user(login = true, vip = false, big = true)
        assertEquals("开通会员，解锁全部功能", desc.text.toString())
    }
}
