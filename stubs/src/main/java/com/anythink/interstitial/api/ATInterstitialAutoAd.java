// Stand-in for the TopOn SDK's auto-loading interstitial: init fills every placement at once and
// keeps it filled; show reports shown, video start, video end and close on the main thread.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;

import java.util.HashSet;
import java.util.Set;

public class ATInterstitialAutoAd {
    private static final String TAG = "anythink";
    private static final Set<String> filled = new HashSet<>();

    public static void init(Activity activity, String[] placementIds, ATInterstitialAutoLoadListener listener) {
        for (String placementId : placementIds) {
            filled.add(placementId);
            Log.i(TAG, "interstitial loaded " + placementId);
            new Handler(Looper.getMainLooper()).post(() -> listener.onInterstitialAutoLoaded(placementId));
        }
    }

    public static boolean isAdReady(String placementId) {
        return filled.contains(placementId);
    }

    /**
     * Unlike the SDK, which shows a real ad the user watches and closes, this stub posts the four
     * callbacks back to back with nothing on screen.
     */
    public static void show(Activity activity, String placementId, ATInterstitialAutoEventListener listener) {
        if (!filled.contains(placementId)) {
            Log.i(TAG, "interstitial not ready " + placementId);
            return;
        }
        Log.i(TAG, "interstitial show " + placementId);
        ATAdInfo info = new ATAdInfo(placementId);
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onInterstitialAdShow(info);
            listener.onInterstitialAdVideoStart(info);
            listener.onInterstitialAdVideoEnd(info);
            listener.onInterstitialAdClose(info);
        });
    }
}
