package com.tordatix.topon.reward

import android.util.Log
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener

/**
 * Runs action at most once per instance, on the first auto-load that reports the placement ready;
 * later loads are ignored.
 */
class ATRewardListener(val action: () -> Unit) : ATRewardVideoAutoLoadListener {
    private var isShow = false

    /**
     * The auto load callback of rewarded video failed to load
     *
     * @param placementId
     * @param adError
     */
    override fun onRewardVideoAutoLoadFail(placementId: String, adError: AdError) {
        Log.i(
            TAG, """
     PlacementId:$placementId: onInterstitialAutoLoadFail:${adError.fullErrorInfo}
     """.trimIndent()
        )
    }

    /**
     * The auto load callback of rewarded video has been loaded successfully
     *
     * @param placementId
     */
    override fun onRewardVideoAutoLoaded(placementId: String) {
        Log.i(TAG, "PlacementId:$placementId: onInterstitialAutoLoaded")
        // Auto-load can fire again after a show; this guard keeps action from running twice.
        if (isShow) return
        val ready = ATRewardVideoAutoAd.isAdReady(placementId)
        Log.i(TAG, "video auto load ad ready status:$ready")
        if (!ready) {
            return
        }
        // Set before calling action so a reentrant load callback cannot trigger it again.
        isShow = true
        action()
    }

    companion object {
        private const val TAG = "TopOn_AD"
    }
}
