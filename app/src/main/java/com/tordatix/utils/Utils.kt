package com.tordatix.utils

import android.app.Application

/**
 * 全局 Application, set by BaseApp when the app starts
 */
object Utils {

    /**
     * Renames the getter so it does not clash with getApp() below on the JVM.
     */
    @get:JvmName("app")
    lateinit var app: Application

    fun getApp(): Application = app
}
