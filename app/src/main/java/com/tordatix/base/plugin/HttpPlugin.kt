package com.tordatix.base.plugin

import android.app.Application
import com.tordatix.base.config.HttpConfig
import com.tordatix.basic.AppPlugin
import com.tordatix.http.HttpManager

/**
 * 网络插件: the base url and the timeouts (seconds) of HttpConfig
 */
class HttpPlugin(private val baseUrl: String, private val config: HttpConfig) : AppPlugin {
    override fun init(application: Application) {
        // HttpManager receives the base url, then the connect, read and write timeouts, in that
        // order.
        HttpManager.init(baseUrl, config.connectTime, config.readTime, config.writeTime)
    }
}
