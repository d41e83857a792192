package com.tordatix.http.config

/**
 * 动态头部参数的 key, added per request by the Request extensions
 */
class DynamicHead {
    companion object {
        /**
         * Values are the decimal strings set by setConnectTime, setReadTime and setWriteTime.
         */
        const val DYNAMIC_TIME_CONNECT = "dynamic_time_connect"
        const val DYNAMIC_TIME_READ = "dynamic_time_read"
        const val DYNAMIC_TIME_WRITE = "dynamic_time_write"
        const val DYNAMIC_BASE_URL = "dynamic_base_url"
    }
}
