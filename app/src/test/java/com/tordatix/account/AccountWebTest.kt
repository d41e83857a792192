/*
 * Checks that the user agreement, privacy policy and member protocol each make WebAct load the
 * matching BuildConfig URL. The first two are opened through the clickable spans of the login
 * agreement text. The third is opened through BuyVM.clickMember().
 */
package com.tordatix.account

import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import com.rainy.base.R
import com.tordatix.base.WebAct
import com.tordatix.coin.BuildConfig
import com.tordatix.coin.vm.BuyVM
import com.tordatix.login.act.LogInAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 18: the user agreement, privacy policy and member protocol open in WebAct. */
@RunWith(RobolectricTestRunner::class)
class AccountWebTest {

    @Test
    fun agreementPrivacyAndMemberPagesOpenInWebAct() {
        val agreement = Robolectric.buildActivity(LogInAct::class.java).setup().get().binding.loginAgreement
        val text = agreement.text as Spanned
        // Takes the first two clickable spans, pairing the first with the user agreement URL and
        // the second with the privacy URL.
        val (user, privacy) = text.getSpans(0, text.length, ClickableSpan::class.java)
        for ((open, url, title) in listOf(
            Triple({ user.onClick(agreement) }, BuildConfig.protocolUrl, "用户协议"),
            Triple({ privacy.onClick(agreement) }, BuildConfig.privacyUrl, "隐私政策"),
            Triple({ BuyVM().clickMember() }, BuildConfig.memberProtocolUrl, null)
        )) {
            open()
            val web = Robolectric.buildActivity(WebAct::class.java, nextStarted()).setup().get()
            assertEquals(url, shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
            // The member page entry carries a null title, so only its URL is checked.
            if (title != null) assertTrue(texts(web.findViewById(R.id.web_bar)).contains(title))
        }
    }
}
