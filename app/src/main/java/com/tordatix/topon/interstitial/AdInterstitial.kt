/*
 * Shows or preloads the single interstitial placement read from AppConfig.topOn.insert. autoShow
 * and prepare both go through init. If an ad is already ready, init runs its callback at once.
 * Otherwise it starts SDK auto loading and runs the callback from the load listener when an ad
 * becomes ready.
 */
package com.tordatix.topon.interstitial

import androidx.activity.ComponentActivity
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener
import com.tordatix.basic.AppConfig

/**
 * @description 插屏广告
 */
class AdInterstitial {

    companion object {
        const val TAG = "TopOn_AD"
    }

    /**
     *
     * 初始化插屏广告
     * 如果占位id广告已经就绪就直接进行显示，
     * 如果占位id广告没有准备好就先进行广告的加载，
     * 在加载成功的时候会自动进行广告的显示。
     * */
    private fun init(activity: ComponentActivity, function: (() -> Unit)? = null) {
        // Readiness is checked first, so a cached ad is shown without calling init on the SDK
        // again.
        val adReady = ATInterstitialAutoAd.isAdReady(AppConfig.topOn.insert)
        if (adReady) {
            function?.invoke()
            return
        }
        // Each call creates a new listener, so the one-shot guard covers only this init call.
        val autoLoadListener = AdInterstitialListener {
            function?.invoke()
        }
        ATInterstitialAutoAd.init(
            activity,
            arrayOf(AppConfig.topOn.insert),
            autoLoadListener
        )
    }

    fun autoShow(context: ComponentActivity) {
        // No AdAutoListener is passed, so show events go nowhere past this adapter.
        val listener = AdAutoInterstitialEventListener()
        init(context){
            ATInterstitialAutoAd.show(context, AppConfig.topOn.insert, listener)
        }
    }

    /**
     * No callback is passed here, so the ad is only loaded and never shown.
     */
    fun prepare(activity: ComponentActivity) {
        init(activity)
    }

    class AdInterstitialListener(val action: () -> Unit) : ATInterstitialAutoLoadListener {

        /**
         * Keeps the action from running more than once when auto loading reports later loads.
         */
        private var isShow = false

        override fun onInterstitialAutoLoadFail(placementId: String, adError: AdError) {
        }

        override fun onInterstitialAutoLoaded(placementId: String) {
            if (isShow) {
                return
            }
            // Readiness is checked again before acting, and the action runs only when the
            // placement reports ready.
            val ready = ATInterstitialAutoAd.isAdReady(placementId)
            if (ready) {
                isShow = true
                action.invoke()
            }
        }
    }

}
