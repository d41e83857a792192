/*
 * Keeps app-wide mutable settings in companion fields that any caller can read or write without
 * creating an instance.
 */
package com.tordatix.basic

class AppConfig {
    companion object {
        var backTime = 0
        var isAdClose: Boolean = false
        var channel: String = "test"
        var qqGroup = ""
        var apkId = ""
        var privacy = ""
        var agreement = ""
        var umID = ""
        var defaultSpName = "default"
        var oaid = ""
        /**
         * Both nested configs start with their declared default values.
         */
        var topOn = TopOnConfig()
        var dev = DevConfig()
    }
}
