package com.tordatix.http

import java.util.concurrent.ConcurrentHashMap

/**
 * 全局头部参数, sent with every request (a request's own header of the same key wins)
 */
object HttpConfig {

    /**
     * A concurrent map, so headers may be added or removed while requests are reading it.
     */
    val heads: ConcurrentHashMap<String, String> = ConcurrentHashMap()

    fun addHeard(key: String, value: String): HttpConfig {
        heads[key] = value
        return this
    }

    fun removeHead(key: String): HttpConfig {
        heads.remove(key)
        return this
    }
}
