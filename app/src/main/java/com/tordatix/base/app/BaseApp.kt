package com.tordatix.base.app

import android.app.Application
import com.tordatix.basic.AppPlugin
import com.tordatix.utils.Utils

/**
 * Sets Utils.app, then runs the plugins listed by addPlugin in their order.
 */
abstract class BaseApp : Application() {

    open fun addPlugin(plugins: MutableList<AppPlugin>) {}

    override fun onCreate() {
        super.onCreate()
        // Utils.app is set before the plugins run, so a plugin's init can use it.
        Utils.app = this
        // A fresh list is built on each start, and plugins initialise in the order addPlugin added
        // them.
        mutableListOf<AppPlugin>().also { addPlugin(it) }.forEach { it.init(this) }
    }
}
