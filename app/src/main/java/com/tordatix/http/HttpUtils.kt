package com.tordatix.http

import com.tordatix.http.request.Request
import com.tordatix.http.request.RequestMode

/**
 * 创建请求; path is relative to the base url, or a full url
 */
object HttpUtils {

    /**
     * This only builds the Request; nothing is sent here.
     */
    fun get(path: String): Request = Request(RequestMode.GET, path)

    fun post(path: String): Request = Request(RequestMode.POST, path)
}
