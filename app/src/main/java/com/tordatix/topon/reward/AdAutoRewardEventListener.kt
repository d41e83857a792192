package com.tordatix.topon.reward

import android.util.Log
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener

/**
 * Calls finish once: when playback fails, or else on close if the video ended or more than MIN_TIME
 * ms passed since play start.
 */
class AdAutoRewardEventListener(val finish: () -> Unit) :
    ATRewardVideoAutoEventListener() {
    private var startTime: Long = 0

    private var isFinish = false

    private var isFailed = false

    companion object {
        private const val TAG = "AdAutoReward"
        /**
         * Milliseconds; a close after 10000 ms counts as finished even without a play-end
         * callback.
         */
        private const val MIN_TIME = 10000
    }

    /**
     * The callback related to ad playback page start-playing
     *
     * @param entity
     */
    override fun onRewardedVideoAdPlayStart(entity: ATAdInfo?) {
        // Reset per playback so a previous play-end does not carry over to a new show.
        isFinish = false
        startTime = System.currentTimeMillis()
    }

    /**
     * The callback related to ad playback page play-completed
     *
     * @param entity
     */
    override fun onRewardedVideoAdPlayEnd(entity: ATAdInfo?) {
        isFinish = true
    }

    /**
     * The callback related to ad playback failed
     *
     * @param errorCode
     * @param entity
     */
    override fun onRewardedVideoAdPlayFailed(errorCode: AdError?, entity: ATAdInfo?) {
        isFailed = true
        finish()
    }

    /**
     * The callback related to ad playback click
     *
     * @param entity
     */
    override fun onRewardedVideoAdPlayClicked(entity: ATAdInfo?) {
    }

    /**
     * The callback related to ad has been closed
     *
     * @param entity
     */
    override fun onRewardedVideoAdClosed(entity: ATAdInfo?) {
        // startTime stays 0 if play never started, so the difference is the whole epoch time and
        // overTime is true.
        val overTime = (System.currentTimeMillis() - startTime) > MIN_TIME
        Log.i(TAG, "isFinish:$isFinish overTime:$overTime")
        // Closing early without reaching play-end does not call finish, nor does closing after a
        // failed playback, which already called it.
        if (!isFailed && (isFinish || overTime)) {
            finish()
        }
    }

    /**
     * The callback related to in-app reward has been sent
     *
     * @param entity
     */
    override fun onReward(entity: ATAdInfo?) {
    }
}
