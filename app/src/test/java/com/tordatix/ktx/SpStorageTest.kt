/*
 * Checks through Robolectric's application where the sp helpers and AppStatus keep their values.
 * store opens a named SharedPreferences file directly, so the test can read a value back without
 * the helpers and see which file it landed in.
 */
package com.tordatix.ktx

import android.content.Context
import com.tordatix.base.utils.AppStatus
import com.tordatix.basic.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The sp helpers keep values in the app's default store; privacy consent in the basic store. */
@RunWith(RobolectricTestRunner::class)
class SpStorageTest {

    private fun store(name: String) =
        RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE)

    @Test
    fun helpersRoundTripOnTheDefaultStore() {
        // Nothing is stored yet, so each getter returns the default it is given. spGetString with
        // no default gives an empty string.
        assertEquals(3, spGetInt("FREE_SIZE", 3))
        assertEquals("", spGetString("com.tordatix.common.config.user.city"))
        assertEquals("未登录", spGetString("com.tordatix.common_user_nick_name", "未登录"))
        assertFalse(spGetBoolean("com.tordatix.common_user_is_vip", false))

        spPutInt("FREE_SIZE", 2)
        spPutString("com.tordatix.common_user_nick_name", "nick")
        spPutBoolean("com.tordatix.common_user_is_vip", true)

        assertEquals(2, spGetInt("FREE_SIZE", 3))
        assertEquals("nick", spGetString("com.tordatix.common_user_nick_name", "未登录"))
        assertTrue(spGetBoolean("com.tordatix.common_user_is_vip", false))
        // Reading the file directly shows the values were written to the file named
        // AppConfig.defaultSpName, not just held by the helpers.
        val file = store(AppConfig.defaultSpName)
        assertEquals(2, file.getInt("FREE_SIZE", -1))
        assertEquals("nick", file.getString("com.tordatix.common_user_nick_name", null))
    }

    @Test
    fun privacyConsentIsKeptInTheBasicStore() {
        // Robolectric starts each test with empty preferences, so consent has not been given yet.
        assertFalse(AppStatus.isAgree)
        AppStatus.setAgree()
        assertTrue(AppStatus.isAgree)
        assertTrue(store("com.tordatix.basic").getBoolean("com.tordatix.common.is.agree.privacy", false))
    }
}
