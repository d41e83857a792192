/*
 * Fills AppConfig from build settings and fixed ids, runs the base start-up, then initialises
 * Toaster, TopOnManager, QQLoginHelper and WechatUtil. TOP_ON_ID goes both into AppConfig.topOn.id
 * and into TopOnManager.init, so the two always match. Each of the four helper inits runs after
 * super.onCreate, so the base start-up has finished before any of them starts.
 */
package com.tordatix.coin

import com.hjq.toast.Toaster
import com.tordatix.base.app.BasicApp
import com.tordatix.basic.AppConfig
import com.tordatix.coin.ui.act.SplashAct
import com.tordatix.login.WechatUtil
import com.tordatix.qq.utils.QQLoginHelper
import com.tordatix.topon.TopOnManager
import com.tordatix.topon.constant.CommonConstant

class App : BasicApp() {

    override val splash: Class<*> = SplashAct::class.java

    // 测试与启动类通过 -Dcad.baseUrl 指向本地后台
    override val baseUrl: String
        get() = System.getProperty("cad.baseUrl") ?: super.baseUrl

    override fun onCreate() {
        // AppConfig is read by the plugins and the splash, so it is set before super.onCreate
        AppConfig.channel = BuildConfig.channel
        AppConfig.agreement = BuildConfig.protocolUrl
        AppConfig.privacy = BuildConfig.privacyUrl
        AppConfig.dev.isDebug = BuildConfig.DEBUG
        AppConfig.topOn.apply {
            id = TOP_ON_ID
            splash = "YOUR_TOPON_SPLASH_ID"
            insert = "YOUR_TOPON_INSERT_ID"
            banner = "YOUR_TOPON_BANNER_ID"
            native = "YOUR_TOPON_NATIVE_ID"
            reward = "YOUR_TOPON_REWARD_ID"
        }
        super.onCreate()
        Toaster.init(this)
        // Passes the channel already stored in AppConfig and the build's debug flag, the same
        // values set on AppConfig above.
        TopOnManager.init(this, TOP_ON_ID, CommonConstant.TOP_ON_KEY, AppConfig.channel, BuildConfig.DEBUG)
        QQLoginHelper.init(QQ_APP_ID, this)
        WechatUtil.init(this, WX_APP_ID, WX_SECRET)
    }

    companion object {
        private const val TOP_ON_ID = "YOUR_TOPON_APP_ID"
        private const val QQ_APP_ID = "YOUR_QQ_APP_ID"
        private const val WX_APP_ID = "YOUR_WX_APP_ID"
        private const val WX_SECRET = "YOUR_WX_APP_SECRET"
    }
}
