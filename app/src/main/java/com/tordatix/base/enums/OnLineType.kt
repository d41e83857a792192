/*
 * Annotation whose Int constants name listing states 0, 1 and 2, matching those described for
 * KEY_CONFIG_ONLINE_STATUS.
 */
package com.tordatix.base.enums

@Retention(AnnotationRetention.RUNTIME)
annotation class OnLineType {
    companion object {
        /**
         * 正常，未上架
         */
        const val NORMAL = 0

        /**
         * 审核中,已上架
         */
        const val AUDIT = 1

        /**
         * 已经正式上架
         */
        const val ONLINE = 2
    }
}
