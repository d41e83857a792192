package com.tordatix.log.plugin

import android.app.Application
import com.tordatix.basic.AppConfig
import com.tordatix.basic.AppPlugin
import com.tordatix.log.KLog

/**
 * 日志插件: debug switch and tag prefix from AppConfig.dev
 */
class LogPlugin : AppPlugin {
    override fun init(application: Application) {
        // Anything logged before this runs uses KLog's defaults: logging on and the tag KLog.
        KLog.init(AppConfig.dev.isDebug, AppConfig.dev.logPlex)
    }
}
