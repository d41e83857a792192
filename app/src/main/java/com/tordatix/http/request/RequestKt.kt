@file:JvmName("RequestKt")

package com.tordatix.http.request

import android.text.TextUtils

import com.tordatix.http.config.DynamicHead
import com.tordatix.http.config.Level
import com.tordatix.http.utils.inlinePrintLog

import java.io.File
import java.net.URLEncoder
import java.util.HashMap

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * 添加参数，根据需求动态添加请求参数
 * @receiver Request
 * @param key String
 * @param value Any
 * @return Request
 */
fun Request.addParam(key: String, value: Any): Request {
    params[key] = value
    return this
}

/**
 * 添加头部参数-动态的
 * @receiver Request
 * @param key String
 * @param value String
 * @return Request
 */
fun Request.addHeard(key: String, value: String): Request {
    //已存在的头部参数不会被覆盖
    if (head.get(key) == null) {
        // Only the first value for a key is kept; a later call with the same key is ignored, so
        // earlier dynamic settings win.
        head[key] = value
    }
    return this
}

/**
 * 以下为固定的几个头部参数添加方法，这些都是动态添加的
 */
/**
 * 动态添加连接超时时间
 * @receiver Request
 * @param connectionTime Int 连接超时时间 0 到 Int.MAX
 * @return Request
 */
fun Request.setConnectTime(connectionTime: Int): Request {
    // Zero or negative times add no header, leaving the client's default timeout in place.
    if (connectionTime > 0) {
        addHeard(DynamicHead.DYNAMIC_TIME_CONNECT, connectionTime.toString())
    }
    return this
}

/**
 * 动态添加读取超时时间
 * @receiver Request
 * @param readTime Int 读取超时时间
 * @return Request
 */
fun Request.setReadTime(readTime: Int): Request {
    if (readTime > 0) {
        addHeard(DynamicHead.DYNAMIC_TIME_READ, readTime.toString())
    }
    return this
}

/**
 * 动态添加写入超时时间
 * @receiver Request
 * @param writeTime Int 写入超时时间
 * @return Request
 */
fun Request.setWriteTime(writeTime: Int): Request {
    if (writeTime > 0) {
        addHeard(DynamicHead.DYNAMIC_TIME_WRITE, writeTime.toString())
    }
    return this
}

/**
 * 通过此接口动态切换base url
 * @receiver Request
 * @param url String
 * @return Request
 */
fun Request.setUrl(url: String): Request {
    // An empty url is only logged; no header is added and the request keeps its current base url.
    if (TextUtils.isEmpty(url)) {
        Request.TAG.inlinePrintLog("new base url is invalid")
    } else {
        addHeard(DynamicHead.DYNAMIC_BASE_URL, url)
    }
    return this
}

/**
 * 给请求添加文件
 * @receiver Request
 * @param key String
 * @param file File 文件体
 * @return Request
 */
fun Request.addFile(key: String, file: File): Request {
    // Each key holds one file; adding the same key again replaces the earlier body.
    files[key] = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
    return this
}

/**
 * 独立设置日志级别
 * @receiver Request
 * @param level Int 日志等级
 * @return Request
 */
fun Request.setLevel(@Level level: Int): Request {
    this.level = level
    return this
}

/**
 * 给请求添加json body
 * @receiver Request
 * @param json String json 字符串
 * @return Request
 */
fun Request.addJson(json: String): Request {
    this.json = json
    return this
}

/**
 * 手动取消请求
 * @receiver Request
 */
fun Request.cancel() {
    deferred?.cancel()
    // The flag is set even when no deferred exists yet, so a request cancelled early still reports
    // as cancelled.
    isCancel = true
}

/**
 * 判断是否被取消了
 * @receiver Request
 * @return Boolean
 */
fun Request.isCancel(): Boolean {
    // True if either the coroutine was cancelled or cancel() was called, even before a deferred
    // was attached.
    return deferred?.isCancelled ?: false || isCancel
}

/**
 * 将参数拼接为get请求的查询字符串
 * @receiver HashMap<String, Any>
 * @return String
 */
private fun HashMap<String, Any>.appendGetRequest(): String{
    if (isEmpty()) {
        return ""
    }
    val stringBuffer = StringBuffer()
    stringBuffer.append("?")
    keys.forEach {
        val value = URLEncoder.encode(this[it].toString(), "UTF-8")
        // Length 1 means only "?" has been written, so the first pair gets no leading "&". Values
        // are URL-encoded, e.g. {a=1, b=x y} gives "?a=1&b=x+y".
        if (stringBuffer.length == 1) {
            stringBuffer.append(it).append("=").append(value)
        } else {
            stringBuffer.append("&").append(it).append("=").append(value)
        }
    }
    return stringBuffer.toString()
}

/**
 * 生成一个get请求的地址
 * @receiver Request
 * @return String
 */
@JvmName("getRequest")
fun Request.getRequest(): String {
    return "$path${params.appendGetRequest().trim()}"
}

/**
 * 下载时添加额外得参数
 * @receiver DownLoadRequest
 * @param key String
 * @param value String
 * @return DownLoadRequest
 */
fun DownLoadRequest.addParam(key: String, value: String): DownLoadRequest {
    params[key] = value
    return this
}

/**
 * 下载时添加额外头部参数
 * @receiver DownLoadRequest
 * @param key String
 * @param value String
 * @return DownLoadRequest
 */
fun DownLoadRequest.addHeard(key: String, value: String): DownLoadRequest {
    // Unlike Request.addHeard, this overwrites any existing value for the key.
    head[key] = value
    return this
}
