/*
 * Holds a request path prefix that stays reassignable at runtime.
 */
package com.tordatix.base.constant

class RequestPlex {

    companion object{
        /**
         * 前缀
         */
        var PLEX = "api/app/p/"
    }
}
