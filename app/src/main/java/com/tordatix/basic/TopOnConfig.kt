/*
 * Holds mutable strings for id and each placement, all empty by default; both prepare flags start
 * true.
 */
package com.tordatix.basic

data class TopOnConfig(
    var id:String="",
    var splash: String = "",
    var insert: String = "",
    var banner: String = "",
    var native: String = "",
    var reward: String = "",
    var isPrepareInsert:Boolean=true,
    var isPrepareReward:Boolean=true
)
