/*
 * Starts MainAct against a local backend and waits for the account work it runs at start. The
 * backend starts once for the class and keeps its users between tests, so counts are compared
 * before and after. Each test first sets the shared CommonUserVM state (logged in or not, token,
 * nickname), starts the activity, then polls with waitFor until the token or user fields change.
 * The checks cover a device token with a version dialog, a refreshed login, and an unknown token
 * that logs out.
 */
package com.tordatix.http

import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tordatix.base.bean.user.info.UserInfo
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.utils.LoginWithCodeUtil
import com.tordatix.base.view.vm.CommonUserVM
import com.tordatix.coin.ui.act.MainAct
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import stubs.server.BackendServer
import testing.Backend
import testing.Backend.waitFor

/** Job 19: the account work of BaseMainAct.commTodo when MainAct starts, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class HttpAccountStartTest {

    companion object {
        /**
         * Shared by every test in the class; its users and published version outlive each test.
         */
        lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun backend() {
            server = Backend.start()
        }
    }

    @Before
    fun device() {
        // a device has an id (LoginWithCodeUtil signs the device login with it)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-19")
    }

    /**
     * A null token reads as empty, so isNotEmpty means one has arrived.
     */
    private val token get() = CommonUserVM.userToken.value ?: ""

    /**
     * Walks the view tree depth first and collects the text of every TextView.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun startMain() {
        // setup runs create, start and resume, and the start work runs from there.
        Robolectric.buildActivity(MainAct::class.java).setup()
    }

    @Test
    fun loggedOutStartChecksVersionAndFetchesDeviceToken() {
        server.publishVersion("9.9.9", false, "新版本说明", "http://127.0.0.1/cad.apk")
        CommonUserVM.isLogIn.value = false
        CommonUserVM.userToken.value = ""
        // Taken before the start so one new device user shows as users + 1.
        val users = server.userCount()

        // finally withdraws the version even when waiting fails, so later tests see no update
        // dialog.
        try {
            startMain()
            waitFor("device token") { token.isNotEmpty() }
        } finally {
            server.unpublishVersion()
        }

        assertEquals(users + 1, server.userCount())
        assertFalse(BasicUtil.isLogin())
        assertEquals(token, CommonUserVM.getUserToken())
        // The request header carries the same token the view model holds.
        assertEquals("Bearer $token", HttpConfig.heads["Authorization"])
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(dialog.window!!.decorView.texts().contains("新版本说明"))
    }

    @Test
    fun loggedInStartRefreshesTokenAndUserInfo() {
        // A real login through the backend gives the token to refresh; any error is rethrown and
        // fails the test.
        runBlocking { LoginWithCodeUtil().loginWithCode(false) { throw it } }
        val old = token
        CommonUserVM.userNickName.value = "旧昵称"

        startMain()
        // Both fields must change: a new token and a nickname other than the old one.
        waitFor("refreshed token and user info") { token != old && CommonUserVM.userNickName.value != "旧昵称" }

        assertTrue(BasicUtil.isLogin())
        assertTrue(CommonUserVM.userNickName.value!!.startsWith("游客"))
        // a reply without user data: no member type, no VIP
        CommonUserVM.refreshUserInfo(UserInfo(200))
        assertEquals(0, CommonUserVM.vipType.value)
        assertEquals("Bearer $token", HttpConfig.heads["Authorization"])
    }

    @Test
    fun unknownTokenLogsOutAndFetchesDeviceToken() {
        CommonUserVM.isLogIn.value = true
        // A token the backend does not know, which the start work must reject.
        CommonUserVM.userToken.value = "expired-token"
        CommonUserVM.userNickName.value = "旧用户"

        startMain()
        waitFor("logout and a new device token") { !BasicUtil.isLogin() && token.isNotEmpty() && token != "expired-token" }

        assertEquals("未登录", CommonUserVM.userNickName.value)
        assertNotEquals("expired-token", CommonUserVM.getUserToken())
    }
}
