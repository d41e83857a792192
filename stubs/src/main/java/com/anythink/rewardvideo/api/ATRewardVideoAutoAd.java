// Stand-in for the TopOn SDK's auto-loading rewarded video: init fills every placement at once and
// keeps it filled; show reports play start, play end, reward and close on the main thread.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;

import java.util.HashSet;
import java.util.Set;

public class ATRewardVideoAutoAd {
    private static final String TAG = "anythink";
    private static final Set<String> filled = new HashSet<>();

    public static void init(Activity activity, String[] placementIds, ATRewardVideoAutoLoadListener listener) {
        for (String placementId : placementIds) {
            filled.add(placementId);
            Log.i(TAG, "reward loaded " + placementId);
            new Handler(Looper.getMainLooper()).post(() -> listener.onRewardVideoAutoLoaded(placementId));
        }
    }

    public static boolean isAdReady(String placementId) {
        return filled.contains(placementId);
    }

    public static void show(Activity activity, String placementId, ATRewardVideoAutoEventListener listener) {
        if (!filled.contains(placementId)) {
            Log.i(TAG, "reward not ready " + placementId);
            return;
        }
        Log.i(TAG, "reward show " + placementId);
        ATAdInfo info = new ATAdInfo(placementId);
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onRewardedVideoAdPlayStart(info);
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onReward(info);
            listener.onRewardedVideoAdClosed(info);
        });
    }
}
