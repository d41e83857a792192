/*
 * Adapts the SDK's interstitial auto-ad callbacks to AdAutoListener and tags each event with
 * AD_INTERSTITIAL. A flag that is set at video end and cleared at video start decides whether a
 * close is reported as a finish or a plain close. When no listener is given, every event is
 * dropped.
 */
package com.tordatix.topon.interstitial

import android.content.Context
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoEventListener
import com.tordatix.topon.enums.AdType
import com.tordatix.topon.impl.AdAutoListener

/**
 * @description 插屏广告事件监听
 */
class AdAutoInterstitialEventListener(private val listener: AdAutoListener? = null) :
    ATInterstitialAutoEventListener() {
    companion object {
        const val TAG = "TopOn_AD"
    }

    /**
     * Once a video ends, this stays true until the next video start, so it carries over between
     * shows handled by the same instance.
     */
    private var isFinish = false

    override fun onDeeplinkCallback(adInfo: ATAdInfo, isSuccess: Boolean) {
    }

    override fun onDownloadConfirm(context: Context, adInfo: ATAdInfo, networkConfirmInfo: ATNetworkConfirmInfo) {
    }

    override fun onInterstitialAdClicked(adInfo: ATAdInfo) {
    }

    /**
     * onAdFinish is reported only when the video reached its end before the close; otherwise
     * onAdClose is reported.
     */
    override fun onInterstitialAdClose(adInfo: ATAdInfo) {
        if (isFinish) {
            listener?.onAdFinish(AdType.AD_INTERSTITIAL)
        }else{
            listener?.onAdClose(AdType.AD_INTERSTITIAL)
        }
    }

    override fun onInterstitialAdShow(adInfo: ATAdInfo) {
    }

    override fun onInterstitialAdVideoEnd(adInfo: ATAdInfo) {
        isFinish = true
        listener?.onAdEnd(AdType.AD_INTERSTITIAL)
    }

    override fun onInterstitialAdVideoError(adError: AdError) {
        // The SDK error's full info text becomes the Throwable's message.
        listener?.onAdFailed(AdType.AD_INTERSTITIAL,Throwable(adError.fullErrorInfo))
    }

    override fun onInterstitialAdVideoStart(adInfo: ATAdInfo) {
        isFinish = false
        listener?.onAdStart(AdType.AD_INTERSTITIAL)
    }
}
