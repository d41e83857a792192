/*
 * Defines the integer codes for the ad formats, plus an annotation kept at runtime that marks Int
 * parameters carrying one of these codes. getName turns a code into its Chinese display label.
 */
package com.tordatix.topon.enums

/**
 *	广告类型
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class AdType {
    companion object {
        const val AD_INTERSTITIAL = 1
        const val AD_SPLASH = 2
        const val AD_REWARD = 3
        const val AD_BANNER = 4
        const val AD_NATIVE = 5

        /**
         * 获取广告类型的中文名称
         * @param type 广告类型常量
         * @return 广告类型的中文名称
         */
        fun getName(type: Int) : String{
            // Any value outside 1..5 falls to the else branch; for example, getName(0) returns
            // "未知".
            when (type) {
                AD_INTERSTITIAL -> return "插屏"
                AD_SPLASH -> return "开屏"
                AD_REWARD -> return "激励"
                AD_BANNER -> return "Banner"
                AD_NATIVE -> return "信息流"
                else -> return "未知"
            }
        }
    }
}
