package com.tordatix.basic

import android.app.Application

/**
 * Application 启动时按 addPlugin 的顺序初始化的插件
 */
interface AppPlugin {
    /**
     * Runs during Application startup with the application instance.
     */
    fun init(application: Application)
}
