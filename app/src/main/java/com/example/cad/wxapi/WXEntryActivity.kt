package com.example.cad.wxapi

import android.app.Activity
import android.os.Bundle
import com.tordatix.login.WechatUtil

/**
 * WeChat returns here after login and share; the answer goes to WechatUtil
 */
open class WXEntryActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The intent is only passed on, and the activity finishes at once without showing
        // anything.
        WechatUtil.handleIntent(intent)
        finish()
    }
}
