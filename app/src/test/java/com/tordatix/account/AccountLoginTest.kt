/*
 * Tests the login screen, which works only with the agreement ticked, and the drawer's logout and
 * account deletion flows against the local backend. logInAct() clears the login flag before
 * building LogInAct. loginQQ() ticks the agreement, taps QQ, waits for the screen to close and
 * returns the new token. Tokens are compared to tell a user login from the device token that
 * logout fetches. The backend is also called over HTTP to confirm what deletion did on the server
 * side.
 */
package com.tordatix.account

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import com.example.cad.wxapi.WXEntryActivity
import com.rainy.base.databinding.DialogExitBinding
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.view.vm.CommonUserVM
import com.tordatix.login.act.LogInAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.server.BackendServer
import testing.Backend
import java.net.HttpURLConnection
import java.net.URL

/** Jobs 12 and 13: log in (WeChat, QQ) behind the agreement tick; log out; delete the account. */
@RunWith(RobolectricTestRunner::class)
class AccountLoginTest {

    companion object {
        /** Before Robolectric creates the Application, so App reads the backend's URL. */
        @JvmStatic @BeforeClass fun backend() { Backend.start() }
        private val server: BackendServer = Backend.start()
    }

    private fun logInAct(): LogInAct {
        // Cleared first, so each LogInAct starts logged out whatever earlier tests left behind.
        CommonUserVM.isLogIn.value = false
        return Robolectric.buildActivity(LogInAct::class.java).setup().get()
    }

    private fun loginQQ(): String {
        val act = logInAct()
        act.binding.loginTick.performClick()
        act.binding.loginQq.performClick()
        Backend.waitFor("QQ login") { act.isFinishing }
        // Returned so callers can tell this token from the one that later replaces it.
        return CommonUserVM.userToken.value!!
    }

    @Test
    fun loginButtonsNeedTheTick() {
        val act = logInAct()
        val b = act.binding
        // Reads the tick's current fill colour on each call, so it follows the ticked state.
        val color = { (b.loginTick.drawable as GradientDrawable).color?.defaultColor }
        val unticked = color()
        // Every login click in this sequence happens while unticked. So none may start an
        // activity, finish the screen or log in, and the agreement toast is the only result.
        for (button in listOf(b.loginWechat, b.loginQq, b.loginTick, b.loginTick, b.loginWechat, b.loginQq)) {
            // the tick twice in the middle: ticked, then unticked again
            button.performClick()
            idle()
        }
        assertEquals("请同意隐私政策和用户协议", ShadowToast.getTextOfLatestToast())
        assertEquals(unticked, color())
        assertEquals(null, nextStarted())
        assertFalse(act.isFinishing)
        assertFalse(BasicUtil.isLogin())
        b.loginTick.performClick()
        assertNotEquals(unticked, color())
    }

    @Test
    fun wechatAndQQLoginEndLoggedInAndCloseTheScreen() {
        val act = logInAct()
        act.binding.loginTick.performClick()
        act.binding.loginWechat.performClick()
        // the WeChat stand-in answers the auth code through the app's wxapi entry
        var answer: Intent? = null
        // Keeps the polled intent, because the answer arrives as an activity start, not a
        // callback.
        Backend.waitFor("WeChat answer") { nextStarted().also { answer = it } != null }
        assertEquals(WXEntryActivity::class.java.name, answer!!.component!!.className)
        // Creating WXEntryActivity with that intent hands the answer to the app, which completes
        // the login and closes LogInAct.
        Robolectric.buildActivity(WXEntryActivity::class.java, answer).create()
        Backend.waitFor("WeChat login") { act.isFinishing }
        assertTrue(BasicUtil.isLogin())
        assertTrue(CommonUserVM.userNickName.value!!.startsWith("微信用户"))
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())

        loginQQ()
        assertTrue(BasicUtil.isLogin())
        assertEquals("QQ用户", CommonUserVM.userNickName.value)
    }

    @Test
    fun logoutClearsAndGetsADeviceTokenDeleteAsksTheBackendThenClears() {
        // Set before logout, because the device login that follows a logout reads the device id.
        deviceId()
        val qqToken = loginQQ()
        val b = drawer()
        b.layoutItem4.performClick()
        idle()
        val (dialog, exit) = latestDialogBinding<DialogExitBinding>()
        exit.exitConfirm.performClick()
        // Logout is done once a non-empty token that differs from the QQ one appears.
        Backend.waitFor("device token") { CommonUserVM.userToken.value.let { !it.isNullOrEmpty() && it != qqToken } }
        assertFalse(dialog.isShowing)
        assertFalse(BasicUtil.isLogin())
        assertEquals("未登录", CommonUserVM.userNickName.value)

        val token = loginQQ()
        val d = drawer()
        d.layoutItem3.performClick()
        idle()
        latestDialogBinding<DialogExitBinding>().second.exitConfirm.performClick()
        Backend.waitFor("account deleted") { !BasicUtil.isLogin() }
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast())
        // the backend no longer knows the deleted user's token
        val info = URL(server.baseUrl() + "api/app/p/user/info").openConnection() as HttpURLConnection
        info.setRequestProperty("Authorization", "Bearer $token")
        assertTrue(info.inputStream.bufferedReader().readText().contains("\"code\":401"))

        // the backend no longer has the account (deleted elsewhere): the app says it failed
        val other = loginQQ()
        // Deletes this account on the backend directly, outside the app. The app's own delete
        // request is then refused, and the app must stay logged in.
        val elsewhere = URL(server.baseUrl() + "api/app/p/user/delete").openConnection() as HttpURLConnection
        elsewhere.requestMethod = "POST"
        elsewhere.setRequestProperty("Authorization", "Bearer $other")
        elsewhere.inputStream.close()
        drawer().layoutItem3.performClick()
        idle()
        latestDialogBinding<DialogExitBinding>().second.exitConfirm.performClick()
        // Waits on the failure toast rather than on the login flag, since that flag is expected to
        // stay true.
        Backend.waitFor("delete answered") { ShadowToast.getTextOfLatestToast() == "注销失败" }
        assertTrue(BasicUtil.isLogin())
    }
}
