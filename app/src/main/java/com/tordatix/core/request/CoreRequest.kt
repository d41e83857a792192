/*
 * Runs a Request through Retrofit: execute picks the CoreService call that matches the request
 * mode and logs the result, and asResponse runs execute on the IO dispatcher, stores the job in
 * the request's deferred, and parses the body into the requested type with the shared Gson.
 */
@file:JvmName("CoreRequest")

package com.tordatix.core.request

import com.google.gson.reflect.TypeToken
import com.tordatix.core.api.CoreService
import com.tordatix.http.HttpManager
import com.tordatix.http.config.Level
import com.tordatix.http.request.Request
import com.tordatix.http.request.RequestMode
import com.tordatix.http.request.getRequest
import com.tordatix.http.utils.inlinePrintLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * 核心接口, made from the Retrofit of HttpManager
 */
fun getCoreService(): CoreService = HttpManager.retrofit.create(CoreService::class.java)

/**
 * 按请求类型执行请求
 * @receiver Request
 * @param service CoreService
 * @return Response<ResponseBody>
 */
suspend fun Request.execute(service: CoreService): Response<ResponseBody> {
    val heads = HashMap<String, String?>(head)
    val response = when (type) {
        RequestMode.GET -> service.doGet(heads, getRequest())
        // POST and FORM send json as an application/json body when it is set; with json null they
        // fall back to doPost with params.
        RequestMode.POST, RequestMode.FORM -> json?.let {
            service.doBody(path, heads, it.toRequestBody("application/json".toMediaType()))
        } ?: service.doPost(path, heads, params)
        RequestMode.PUT -> service.doPut(path, heads, params)
        RequestMode.DELETE -> service.doDelete(path, heads, params)
        RequestMode.UPLOAD -> service.upload(path, heads, params, files)
        else -> null
    } ?: throw Throwable("request type $type is not supported")
    // Logs for any level above NONE, for example BASIC (2) logs and NONE (1) does not.
    if (level > Level.NONE) Request.TAG.inlinePrintLog("$path ${response.code()} params:$params")
    return response
}

/**
 * 执行请求并把响应体解析为 T (String 时为原文)
 * @receiver Request
 * @return T
 */
suspend inline fun <reified T> Request.asResponse(): T {
    return withContext(Dispatchers.IO) {
        val defer = async {
            val body = execute(getCoreService()).body() ?: throw Throwable("request body is null")
            // Compares class names, so T = String returns the raw body text instead of parsing it.
            if (T::class.java.name == String::class.java.name) {
                body.string() as T
            } else {
                // The reified T lets TypeToken capture the full generic type, so for example
                // List<Foo> parses to Foo items rather than maps.
                HttpManager.gson.fromJson<T>(body.string(), object : TypeToken<T>() {}.type)
            }
        }
        // 协程交给请求保存, cancel() 可取消
        deferred = defer
        defer.await()
    }
}
