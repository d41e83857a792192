/*
 * Robolectric test of the about screen against a stub backend server. It builds the about
 * activity, checks the shown name, version and logo, and waits for the version check to report the
 * current version. It then publishes a newer version on the server and clicks the update row to
 * see the update dialog and its content. After clearing that version, it runs the configuration
 * lookup so a city is known, long-presses the logo to start the developer activity, and checks the
 * device id, channel and city rows, and that clicking the device id copies it to the clipboard.
 */
package com.tordatix.account

import android.content.ClipboardManager
import com.rainy.base.databinding.DialogUpdateBinding
import com.tordatix.base.utils.CommonConfigUtil
import com.tordatix.base.view.act.AboutAct
import com.tordatix.base.view.act.DevAct
import com.tordatix.base.view.fragment.AboutFg
import com.tordatix.utils.getDeviceId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.BackendServer
import testing.Backend

/** Job 15: about shows the app and the version check; a newer version shows the update dialog; DevAct. */
@RunWith(RobolectricTestRunner::class)
class AccountAboutTest {

    companion object {
        /** Before Robolectric creates the Application, so App reads the backend's URL. */
        @JvmStatic @BeforeClass fun backend() { Backend.start() }
        private val server: BackendServer = Backend.start()
    }

    @Test
    fun aboutShowsAppVersionCheckUpdateDialogAndDevScreen() {
        deviceId()
        val act = Robolectric.buildActivity(AboutAct::class.java).setup().get()
        idle()
        // single() fails the test unless the activity holds exactly one fragment, and the cast
        // requires it to be the about fragment.
        val b = (act.supportFragmentManager.fragments.single() as AboutFg).binding
        assertEquals("CAD看图", b.nameText.text.toString())
        assertTrue(texts(b.root).contains("1.0.8"))
        assertNotNull(b.logoImage.drawable)
        // The version check finishes asynchronously, so the test waits for the update row to
        // report the current version before changing the server.
        Backend.waitFor("version check") { texts(b.updateItem).contains("已是最新版本(1.0.8)") }

        // Publishes a higher version, so the check that clicking the update row triggers finds an
        // update.
        server.publishVersion("9.9.9", false, "修复已知问题", "http://127.0.0.1/cad.apk")
        try {
            b.updateItem.performClick()
            Backend.waitFor("update dialog") { texts(b.updateItem).contains("发现新版本") }
            val (dialog, update) = latestDialogBinding<DialogUpdateBinding>()
            assertTrue(dialog.isShowing)
            assertEquals("修复已知问题", update.tvContent.text.toString())
        } finally {
            // other tests see no newer version
            BackendServer::class.java.getDeclaredField("version").apply { isAccessible = true }.set(server, null)
        }

        // the start's IP-location lookup, answered by the replacement (深圳市 by default)
        var located = false
        // runBlocking only waits for getConfig to return; the callback may run later, so the test
        // also waits until it has set located.
        runBlocking { CommonConfigUtil().getConfig { located = true } }
        Backend.waitFor("location") { located }
        b.logoImage.performLongClick()
        // The !! fails the test if the long press started no activity.
        val intent = nextStarted()!!
        assertEquals(DevAct::class.java.name, intent.component!!.className)
        // The developer activity is built from the same intent the long press produced.
        val dev = Robolectric.buildActivity(DevAct::class.java, intent).setup().get().binding
        assertTrue(texts(dev.deviceIdItem).contains(getDeviceId()))
        assertTrue(texts(dev.channelItem).contains("qq"))
        assertTrue(texts(dev.cityItem).contains("深圳市"))
        // The clipboard check expects exactly getDeviceId() as the first clip item.
        dev.deviceIdItem.performClick()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)
        assertEquals(getDeviceId(), clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
