/*
 * Annotation giving whitelist status codes: 0 normal, 1 on the whitelist.
 */
package com.tordatix.base.enums

@Retention(AnnotationRetention.RUNTIME)
annotation class WriteListType {
    companion object {
        /**
         * 正常
         */
        const val NORMAL = 0

        /**
         * 白名单内
         */
        const val IN = 1
    }
}
