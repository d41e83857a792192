/*
 * Holds the shared Gson plus the OkHttp client and Retrofit that init builds, so client and
 * retrofit must not be read before init. Requests pass the global-header interceptor first, then
 * one that can send listed hosts to a local base url.
 */
package com.tordatix.http

import com.google.gson.Gson
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/**
 * 网络库: Gson, the OkHttp client and Retrofit, set up by init (HttpPlugin)
 */
object HttpManager {

    val gson: Gson = Gson()

    lateinit var client: OkHttpClient
        private set

    lateinit var retrofit: Retrofit
        private set

    /**
     * @param connectTime 连接超时, 秒 (readTime, writeTime 同)
     */
    fun init(baseUrl: String, connectTime: Long, readTime: Long, writeTime: Long) {
        client = OkHttpClient.Builder()
            .connectTimeout(connectTime, TimeUnit.SECONDS)
            .readTimeout(readTime, TimeUnit.SECONDS)
            .writeTimeout(writeTime, TimeUnit.SECONDS)
            .addInterceptor(headInterceptor)
            .addInterceptor(localHostInterceptor)
            .build()
        retrofit = Retrofit.Builder().baseUrl(baseUrl).client(client).build()
    }

    // 全局头部参数
    private val headInterceptor = Interceptor { chain ->
        val builder = chain.request().newBuilder()
        HttpConfig.heads.forEach { (key, value) ->
            if (chain.request().header(key) == null) builder.header(key, value)
        }
        chain.proceed(builder.build())
    }

    // 设置 cad.localHosts (逗号分隔的主机名) 里的主机改发到 cad.baseUrl 的主机和端口
    private val localHostInterceptor = Interceptor { chain ->
        val request = chain.request()
        // Read on each request, so property changes apply without rebuilding the client; an unset
        // cad.localHosts splits into one empty entry, which matches no host.
        val hosts = System.getProperty("cad.localHosts", "").split(",").map { it.trim() }
        val local = System.getProperty("cad.baseUrl")?.toHttpUrlOrNull()
        if (local == null || request.url.host !in hosts) {
            chain.proceed(request)
        } else {
            // Only the scheme, host and port are replaced; path and query stay, so for example
            // /a?b=1 on a listed host goes to /a?b=1 on the local host.
            val url = request.url.newBuilder().scheme(local.scheme).host(local.host).port(local.port).build()
            chain.proceed(request.newBuilder().url(url).build())
        }
    }
}
