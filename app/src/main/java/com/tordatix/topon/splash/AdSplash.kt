package com.tordatix.topon.splash

import android.content.Context
import android.util.Log
import android.view.ViewGroup

import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.tordatix.topon.bean.AdSplashBean

class AdSplash : ATSplashAdListener, DefaultLifecycleObserver, ATAdSourceStatusListener {
    private var context: ComponentActivity? = null
    private var adSplash: AdSplash? = null
    //need to jump to the mainActivity
    private var needJump = false

    //Have you already jumped to the mainActivity
    private var hasHandleJump = false

    private var splashAd: ATSplashAd? = null
    private var listener: OnAdSplashListener? = null
    private var adSplashBean: AdSplashBean? = null

    //is foreground
    private var inForeBackground = false

    //need to display ad
    private var needShowSplashAd = false

    /**
     * Two-step gate: the first call only arms needJump, the second reports finish; hasHandleJump
     * keeps onAdFinish to one call.
     */
    private fun jumpToMainActivity() {
        if (!needJump) {
            needJump = true
            return
        }
        if (!hasHandleJump) {
            hasHandleJump = true
            listener?.onAdFinish()
        }
    }

    fun show(
        context: ComponentActivity,
        bean: AdSplashBean,
        adSplash: AdSplash?,
        listener: OnAdSplashListener
    ) {
        this.adSplashBean = bean
        this.listener = listener
        this.context = context
        this.adSplash = adSplash
        Log.i(TAG, "sp ad load bean:$bean")
        loadAd(
            context,
            bean.placementId,
            bean.fetchAdTimeout,
            bean.viewGroup,
            bean.defaultAdSourceConfig
        )
    }

    private fun loadAd(
        context: Context,
        placementId: String,
        fetchAdTimeout: Int = 5000,
        group: ViewGroup,
        defaultAdSourceConfig: String = ""
    ) {
        splashAd = ATSplashAd(context, placementId, this, fetchAdTimeout, defaultAdSourceConfig)
        val map: MutableMap<String, Any> = HashMap()
        //Set whether users can customize whether to jump out of sponsored details page
        map["ad_click_confirm_status"] = true
        // Optional, this map is used to pass additional parameter
        map["key_width"] = group.width
        map["key_height"] = group.height
        splashAd?.setLocalExtra(map)
        // Scenario id is empty here; it only records entry for this placement.
        ATSplashAd.entryAdScenario(placementId, "")
        //add this if want to be informed on the status including when the ad source bidding or loading attempts requests and fills, fails when requesting.
        splashAd?.setAdSourceStatusListener(this)
        splashAd?.loadAd()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        splashAd?.setAdListener(null)
        splashAd?.setAdDownloadListener(null)
        splashAd?.setAdSourceStatusListener(null)
        adSplash = null
        super.onDestroy(owner)
    }

    /**
     * On return from an ad page needJump is already armed, so this completes the jump; then it is
     * re-armed for the next dismiss.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        inForeBackground = true
        if (needJump) {
            jumpToMainActivity()
        }
        needJump = true
        // Shows an ad that loaded while in background, now that the activity is visible again.
        if (needShowSplashAd) {
            needShowSplashAd = false
            // The ad may have gone stale while in background, so readiness is checked again.
            if (splashAd?.isAdReady == true) {
                splashAd?.show(context, adSplashBean?.viewGroup)
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)

        // onPause clears needJump, so a dismiss while leaving for a clicked ad page only arms the
        // jump and onResume finishes it.
        inForeBackground = false

        //The back from the ad jump page determines that you need to jump automatically.
        needJump = false
    }

    /**
     * In here you can add your logic for finish.
     *
     *
     * The notice would be triggered when the users click skip button or ad's realtime is over.
     *
     * @param entity
     * @param splashAdExtraInfo This callback is triggered when "skip" is pressed if "skip" for splash ad is enabled,
     * 1: click skip  2.finish countDown
     */
    override fun onAdDismiss(entity: ATAdInfo, splashAdExtraInfo: ATSplashAdExtraInfo) {
        Log.i(
            TAG,
            "onAdDismiss type:${splashAdExtraInfo.dismissType}\n$entity"
        )
        jumpToMainActivity()
    }

    /**
     * This callback method is triggered when SDK pre-loads the ad.
     */
    override fun onAdLoaded(isTimeout: Boolean) {
        Log.i(TAG, "onAdLoaded---------isTimeout:$isTimeout")
        // A timed-out load was already reported through onAdLoadTimeout, so it is not shown.
        if (isTimeout) {
            //You have already received the callback of onAdLoadTimeout() method before.
            return
        }
        Log.i(TAG, "inForeBackground:$inForeBackground")
        // Loaded while not visible: defer the show to onResume.
        if (!inForeBackground) {
            needShowSplashAd = true
            return
        }

        //If the ad is not ready (e.g. already expired), skip it and jump on.
        if (splashAd?.isAdReady == false) {
            jumpToMainActivity()
        } else {
            splashAd?.show(context, adSplashBean?.viewGroup)
        }
    }

    /**
     * If you are in the process of loading the ad, you will receive this method when the callback loading timeout is exceeded
     */
    override fun onAdLoadTimeout() {
        // Only reports the timeout; no jump happens here.
        listener?.onAdTimeOut()
    }

    /**
     * This method is triggered once if you try to load the new ad right away
     * This method is triggered once when there is no available ad if you try to show the ad.
     * This method is triggered once when the method listener is set before loading the ad.
     */
    override fun onNoAdError(adError: AdError) {
        Log.i(TAG, "onNoAdError---------:" + adError.fullErrorInfo)
        // The listener decides what to do on failure; needJump and hasHandleJump are not touched.
        listener?.onAdFailed()
    }

    override fun onAdShow(entity: ATAdInfo) {
        Log.i(TAG, "onAdShow:\n$entity")
    }

    override fun onAdClick(entity: ATAdInfo) {
        Log.i(TAG, "onAdClick:\n$entity")
    }

    override fun onAdSourceAttempt(adInfo: ATAdInfo) {
        Log.i(TAG, "onAdSourceAttempt: $adInfo")
    }

    override fun onAdSourceLoadFilled(adInfo: ATAdInfo) {
        Log.i(TAG, "onAdSourceLoadFilled: $adInfo")
    }

    override fun onAdSourceLoadFail(adInfo: ATAdInfo, adError: AdError) {
        Log.i(TAG, "onAdSourceLoadFail error: " + adError.fullErrorInfo)
    }

    override fun onAdSourceBiddingAttempt(adInfo: ATAdInfo) {
        Log.i(TAG, "onAdSourceBiddingAttempt: $adInfo")
    }

    override fun onAdSourceBiddingFilled(adInfo: ATAdInfo) {
        Log.i(TAG, "onAdSourceBiddingFilled: $adInfo")
    }

    override fun onAdSourceBiddingFail(adInfo: ATAdInfo, adError: AdError) {
        Log.i(TAG, "onAdSourceBiddingFail Info: $adInfo")
        Log.i(TAG, "onAdSourceBiddingFail error: " + adError.fullErrorInfo)
    }

    companion object {
        const val TAG = "TopOn_AD"
    }
}
