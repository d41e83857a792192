/*
 * Callback contract that passes ad playback events to app code, each tagged with an AdType code.
 * Every method has an empty default body, so an implementer overrides only the events it needs.
 */
package com.tordatix.topon.impl

import com.tordatix.topon.enums.AdType

interface AdAutoListener {

    /**
     * 插屏、开屏或激励视频等广告视频播放进度条到达广告的总播放时长 （如broadcast、tencent等平台广告，时长由各平台返回）
     * */
    fun onAdEnd(@AdType type: Int){
    }

    /**
     * 插屏、开屏或激励视频等广告关闭时触发
     * */
    fun onAdClose(@AdType type: Int){
    }

    /**
     * 激励视频等广告播放器开始播放时触发
     * */
    fun onAdStart(@AdType type: Int){
    }

    /**
     * 激励视频等广告播放器发生错误时触发
     * */
    fun onAdFailed(@AdType type: Int,throwable: Throwable){
    }

    /**
     * 激励视频等广告被关闭时触发
     * */
    fun onAdFinish(@AdType type: Int){
    }
}
