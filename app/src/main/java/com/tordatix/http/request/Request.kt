package com.tordatix.http.request

import com.tordatix.http.config.Level

import java.util.HashMap

import kotlinx.coroutines.Deferred

import okhttp3.RequestBody

/**
 * 核心对象
 * @param type Int 请求类型
 * @param path String 接口地址
 */
open class Request(@RequestMode val type: Int, open val path: String) {

    /**协程自带的cancel机制*/
    var deferred: Deferred<*>? = null

    /**是否被cancel了*/
    var isCancel: Boolean = false

    /**请求头*/
    val head: HashMap<String, String> = HashMap()

    /**请求参数*/
    val params: HashMap<String, Any> = HashMap()

    /**json 体*/
    var json: String? = null

    /**文件上传*/
    val files: HashMap<String, RequestBody> = HashMap()

    /**请求日志等级*/
    var level: Int = Level.BODY

    /**
     * TAG is used as the log tag by the Request extension functions.
     */
    companion object {
        const val TAG: String = "Request"
    }
}
