/*
 * Shows the configured rewarded video placement through the SDK's auto-load API: it shows at once
 * if an ad is ready, otherwise it starts auto-loading and shows on the first ready load.
 * AdAutoRewardEventListener decides when finish runs.
 */
package com.tordatix.topon.reward

import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver

import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.tordatix.basic.AppConfig

class AdReward : DefaultLifecycleObserver {

    fun autoShow(context: ComponentActivity, finish: () -> Unit) {
        val autoEventAdListener = AdAutoRewardEventListener(finish)
        init(context) {
            ATRewardVideoAutoAd.show(
                context,
                AppConfig.topOn.reward,
                autoEventAdListener
            )
        }
    }

    fun prepareReward(activity: ComponentActivity) {
        init(activity)
    }

    /**
     * With a null function, as from prepareReward, this only starts preloading; ATRewardListener
     * runs the function at most once, on its first ready load.
     */
    private fun init(activity: ComponentActivity, function: (() -> Unit)? = null) {
        val ready = ATRewardVideoAutoAd.isAdReady(AppConfig.topOn.reward)
        Log.i(TAG, "is adReady $ready")
        if (ready) {
            function?.invoke()
            return
        }
        //reward ad listener.
        val atRewardListener = ATRewardListener {
            function?.invoke()
        }
        ATRewardVideoAutoAd.init(activity, arrayOf(AppConfig.topOn.reward), atRewardListener)
    }

    companion object {
        const val TAG = "TopOn_AD"
    }

}
