/*
 * Holds mutable development settings; isDebug is the only flag that starts true.
 */
package com.tordatix.basic

data class DevConfig(
    var isHttpDev: Boolean = false,
    var isDebug: Boolean = true,
    var isNotCheck: Boolean = false,
    var city: String = "",
    var logPlex: String = "Starot"
)
