package com.tordatix.utils

import com.google.gson.Gson

/**
 * <pre>
 *     描述: Json 工具
 * </pre>
 */
class JsonUtil {
    companion object {

        /**
         * One Gson instance is shared by every call. Gson instances can be used from several
         * threads.
         */
        private val gson = Gson()

        /**
         * Json 转对象, invalid json throws
         */
        fun <T> fromJson(json: String, clazz: Class<T>): T = gson.fromJson(json, clazz)
    }
}
