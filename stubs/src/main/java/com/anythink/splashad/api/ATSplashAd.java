// Stand-in for the TopOn SDK's splash ad: loadAd fills at once (source attempt, filled, loaded);
// show puts a plain placeholder into the container, reports shown, then dismissed with the
// countdown finished, on the main thread.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;

import java.util.Map;

public class ATSplashAd {
    private static final String TAG = "anythink";

    private final String placementId;
    private ATSplashAdListener listener;
    private ATAdSourceStatusListener statusListener;
    private boolean ready = false;

    /**
     * fetchAdTimeout and defaultAdSourceConfig are ignored here, so onAdLoadTimeout is never
     * called, unlike in the SDK, which uses the timeout.
     */
    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout, String defaultAdSourceConfig) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void setAdListener(ATSplashAdListener listener) {
        this.listener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    /** The stand-in downloads nothing, so any listener is dropped. */
    public void setAdDownloadListener(Object downloadListener) {
    }

    public boolean isAdReady() {
        return ready;
    }

    public void loadAd() {
        Log.i(TAG, "splash load " + placementId);
        ATAdInfo info = new ATAdInfo(placementId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (statusListener != null) {
                statusListener.onAdSourceAttempt(info);
                statusListener.onAdSourceLoadFilled(info);
            }
            ready = true;
            if (listener != null) {
                listener.onAdLoaded(false);
            }
        });
    }

    public void show(Activity activity, ViewGroup container) {
        if (!ready) {
            return;
        }
        ready = false;
        Log.i(TAG, "splash show " + placementId);
        View placeholder = new View(activity);
        placeholder.setBackgroundColor(Color.LTGRAY);
        container.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ATAdInfo info = new ATAdInfo(placementId);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (listener != null) {
                listener.onAdShow(info);
            }
        });
        // The dismiss is posted straight after the show, with type 2, rather than after a real
        // countdown or a skip.
        handler.post(() -> {
            container.removeView(placeholder);
            if (listener != null) {
                listener.onAdDismiss(info, new ATSplashAdExtraInfo(2));
            }
        });
    }
}
