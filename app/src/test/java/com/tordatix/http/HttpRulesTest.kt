/*
 * Tests the HTTP and config rules against a local backend that a companion @BeforeClass starts
 * once for the class; every test in the class talks to that one server. fetchConfig runs the app's
 * config download and then idles the main looper until the download's callback has fired. The
 * tests check three things: how the stored config JSON is parsed, how the backend's config sets
 * switches, audit mode and VIP, and how GET, POST and PUT requests carry params and headers,
 * including heads set on HttpConfig for all requests. The server's online status, its location and
 * CommonUserVM.isVIP are shared, so the test that changes them puts them back in finally blocks.
 */
package com.tordatix.http

import com.tordatix.base.constant.CommonRequestConstant
import com.tordatix.base.utils.BaseSp
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.utils.CommonConfigUtil
import com.tordatix.base.view.response.BaseResponse
import com.tordatix.base.view.vm.CommonUserVM
import com.tordatix.core.request.asResponse
import com.tordatix.core.request.execute
import com.tordatix.core.request.getCoreService
import com.tordatix.http.request.Request
import com.tordatix.http.request.RequestMode
import com.tordatix.http.request.addHeard
import com.tordatix.http.request.addParam
import com.tordatix.http.request.getRequest
import com.tordatix.login.bean.WXTokenBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendServer
import testing.Backend
import testing.Backend.waitFor

/** The rules the account start rests on: config parsing, and how requests carry params and headers. */
@RunWith(RobolectricTestRunner::class)
class HttpRulesTest {

    companion object {
        lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun backend() {
            server = Backend.start()
        }
    }

    private fun fetchConfig() {
        var done = false
        // getConfig can return before its callback runs. waitFor therefore keeps idling the main
        // looper until done is true, and fails after 15 s.
        runBlocking { CommonConfigUtil().getConfig { done = true } }
        waitFor("config") { done }
    }

    @Test
    fun configKeysNeedExactlyOneNonEmptyValue() {
        // No config has been stored yet, so a lookup gives an empty string rather than throwing.
        assertEquals("", BasicUtil.getConfigWithKey("a"))
        // Worked case: "a" appears once with "1" and is found, "d" appears twice and "e" has an
        // empty value.
        BaseSp.setConfigJson("""[{"key":"a","value":"1"},{"key":"d","value":"1"},{"key":"d","value":"1"},{"key":"e","value":""}]""")
        assertEquals("1", BasicUtil.getConfigWithKey("a"))
        assertTrue(BasicUtil.isEnableConfigWithKey("a"))
        // Both entries for "d" are "1", yet the key counts as not enabled, because a duplicated
        // key does not pass.
        assertFalse(BasicUtil.isEnableConfigWithKey("d"))
        assertEquals("", BasicUtil.getConfigWithKey("e"))
        assertEquals("", BasicUtil.getConfigWithKey("missing"))
        // Text that does not parse replaces the earlier config, and every lookup then gives an
        // empty string.
        BaseSp.setConfigJson("not json")
        assertEquals("", BasicUtil.getConfigWithKey("a"))
    }

    @Test
    fun configFromBackendSetsSwitchesAndAuditMode() {
        // The backend's default config turns ad_native on and ad_close off. Its online status, 2,
        // which the finally below restores, means no audit mode.
        fetchConfig()
        assertTrue(BasicUtil.isEnableConfigWithKey("ad_native"))
        assertFalse(BasicUtil.isEnableConfigWithKey("ad_close"))
        assertFalse(BasicUtil.isAudit)
        assertTrue(BaseSp.isOnLine())

        // Online status 1 switches on audit mode. In audit mode BasicUtil.isVIP reads true even
        // though CommonUserVM.isVIP was just set to false.
        server.setOnlineStatus(1)
        try {
            CommonUserVM.isVIP.value = false
            fetchConfig()
            assertTrue(BasicUtil.isAudit)
            assertTrue(BasicUtil.isVIP)
        } finally {
            // The server belongs to the whole class, so its default status is restored for the
            // tests that follow.
            server.setOnlineStatus(2)
            CommonUserVM.isVIP.value = false
        }

        // the IP lookup answers no location: the config is fetched all the same
        server.setLocation(null, null, 0)
        try {
            fetchConfig()
        } finally {
            // The location is put back for later tests even if fetchConfig throws.
            server.setLocation("广东省", "深圳市", 440300)
        }
    }

    @Test
    fun requestsCarryParamsAndHeaders() {
        // With no params the path comes back unchanged, with no "?" added.
        assertEquals("p", HttpUtils.get("p").getRequest())
        assertEquals("p?k=v", HttpUtils.get("p").addParam("k", "v").getRequest())
        // Values are form-URL-encoded: the space becomes "+", "&" becomes %26, "=" becomes %3D,
        // and the Chinese character becomes its three UTF-8 bytes.
        assertEquals("p?k=a+b%26c%3D%E4%B8%AD", HttpUtils.get("p").addParam("k", "a b&c=中").getRequest())
        // a PUT goes out as a form and reaches the backend, which has no such path
        assertEquals(404, runBlocking { Request(RequestMode.PUT, "api/none").addParam("k", "v").execute(getCoreService()).code() })

        // GET params go in the query; a cad.localHosts host is served by the local backend
        val wx = runBlocking {
            // The URL is absolute, so the request goes to this host and not to the base URL. The
            // token reply is then parsed into WXTokenBean.
            HttpUtils.get("https://api.weixin.qq.com/sns/oauth2/access_token").addParam("appid", "wxapp")
                .addParam("code", "c1").addParam("grant_type", "authorization_code").asResponse<WXTokenBean>()
        }
        assertEquals(7200, wx.expires_in)

        // POST params are form fields; HttpConfig's heads go with every request until removed,
        // and a request's own head wins
        val login = runBlocking {
            // The device login answers with a token in its data map. The !! below throws if the
            // login gave no data.
            HttpUtils.post(CommonRequestConstant.URL_DEVICE_LOGIN).addParam("random", "R").addParam("secret", "S")
                .asResponse<BaseResponse<Map<String, Any>>>()
        }
        HttpConfig.addHeard("Authorization", "Bearer ${login.data!!["token"]}")
        // Posts one feedback with content and type 2, plus any per-request heads, and asserts that
        // the post succeeded. It returns the last feedback the server recorded, whose fields are
        // strings, so type comes back as "2".
        fun feed(vararg heads: Pair<String, String>): Map<String, String> = runBlocking {
            val request = HttpUtils.post(CommonRequestConstant.URL_FEED).addParam("content", "好用").addParam("type", 2)
            heads.forEach { request.addHeard(it.first, it.second) }
            assertTrue(request.asResponse<BaseResponse<Any>>().isSuccess)
            server.feedback().last()
        }
        val sent = feed()
        assertEquals("好用", sent["content"])
        assertEquals("2", sent["type"])
        assertTrue(sent["userId"]!!.isNotEmpty())
        // The request's own Authorization replaces the global one. An unknown token still gets a
        // successful post, but with an empty userId.
        assertEquals("", feed("Authorization" to "Bearer unknown")["userId"])
        HttpConfig.removeHead("Authorization")
        // After removeHead no token is sent at all, so the server again records no user.
        assertEquals("", feed()["userId"])
    }
}
