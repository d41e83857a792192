/*
 * Holds the fields of a WeChat payment order as nullable strings, each defaulting to null so it
 * can start empty.
 */
package com.tordatix.login.bean

data class WxPayBean (var appId: String? = null,
                      var partnerId: String? = null,
                      var prepayId: String? = null,
                      var nonceStr: String? = null,
                      var timeStamp: String? = null,
                      var packageValue: String? = null,
                      var sign: String? = null)
