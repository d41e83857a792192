/*
 * Holds string keys for ad settings: whether interstitial or reward ads wait, the timeout jump,
 * and closing a playing reward video.
 */
package com.tordatix.base.config

class CommonAdConfig {
    companion object{

        /**
         * 是否插屏等待
         */
        const val PREPARE_INSERT = "is_prepare_insert"

        /**
         * 是否激励等待
         */
        const val PREPARE_REWARD = "is_prepare_reward"

        /**
         * 广告超时跳转
         */
        const val TIME_OUT = "time_out"

        /**
         * 广告播放时视频关闭，激励则判为无效
         */
        const val AD_CLOSE = "ad_close"
    }
}
