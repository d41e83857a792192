package testing

import android.os.Looper
import com.tordatix.base.config.HttpConfig
import com.tordatix.http.HttpManager
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer

/**
 * The backend replacement for tests: started once on a free port, and the app pointed at it
 * (cad.baseUrl, read by App; cad.localHosts for WeChat's OAuth host and the IP-location host). Call
 * it from @BeforeClass or a companion init: Robolectric creates the Application before a companion
 * init runs, so the running app's http library is pointed at the server here too.
 */
object Backend {

    private var server: BackendServer? = null

    @JvmStatic
    @Synchronized
    fun start(): BackendServer = server ?: BackendServer().also {
        it.start(0)
        System.setProperty("cad.baseUrl", it.baseUrl())
        System.setProperty("cad.localHosts", "api.weixin.qq.com,www.mxnzp.com")
        // When this is called from a companion init, App has already read `cad.baseUrl`, so the
        // http library is pointed at the server here.
        HttpConfig().run { HttpManager.init(it.baseUrl(), connectTime, readTime, writeTime) }
        server = it
    }

    /** Runs the main looper until done (the replies come back on other threads), at most 15 s. */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            // Throws `IllegalStateException` after 15 s, a shorter limit than the shop tests'
            // `waitUntil`.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
