/*
 * Log levels from NONE (1) to BODY (4); the numeric order lets code test, for example, level >
 * NONE.
 */
package com.tordatix.http.config

import androidx.annotation.IntDef

/**
 * 请求日志等级
 */
@IntDef(Level.NONE, Level.BASIC, Level.HEADERS, Level.BODY)
annotation class Level {
    companion object {
        //不打印
        const val NONE = 1

        const val BASIC = 2

        const val HEADERS = 3

        const val BODY = 4
    }
}
