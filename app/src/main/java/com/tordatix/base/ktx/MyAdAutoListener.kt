/*
 * Wraps an optional AdAutoListener: each callback first runs the interface's own default, then
 * forwards to the wrapped listener when one is given. Ad end and ad finish also report a Umeng
 * event chosen by ad type, while close, failure and start only forward.
 */
package com.tordatix.base.ktx

import com.tordatix.topon.enums.AdType
import com.tordatix.topon.impl.AdAutoListener
import com.tordatix.umeng.plugin.UMEventUtil

/**
 * 包含友盟自定义事件
 * @param listener AdAutoListener?
 */
open class MyAdAutoListener(private val listener:AdAutoListener?=null):AdAutoListener{

    // 1 插屏，3 激励，5 原生
    private fun sendUMEvent(type: Int){
        // Any type other than the three AdType constants matches no branch, so no event is sent.
        when(type){
            AdType.AD_INTERSTITIAL -> UMEventUtil.event("umeng_event_ad_insert")
            AdType.AD_REWARD -> UMEventUtil.event("umeng_event_ad_stimulate")
            AdType.AD_NATIVE -> UMEventUtil.event("umeng_event_ad_native")
        }
    }

    override fun onAdClose(type: Int) {
        super.onAdClose(type)
        listener?.onAdClose(type)
    }

    override fun onAdEnd(type: Int) {
        super.onAdEnd(type)
        listener?.onAdEnd(type)
        sendUMEvent(type)
    }

    override fun onAdFailed(type: Int, throwable: Throwable) {
        super.onAdFailed(type, throwable)
        listener?.onAdFailed(type, throwable)
    }

    override fun onAdFinish(type: Int) {
        super.onAdFinish(type)
        listener?.onAdFinish(type)
        sendUMEvent(type)
    }

    override fun onAdStart(type: Int) {
        super.onAdStart(type)
        listener?.onAdStart(type)
    }

}
