// Stand-in for the TopOn SDK's banner view: loadAd fills at once with a plain grey placeholder of
// the requested size (local extras key_width/key_height, pixels), then reports loaded and shown.
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;

import java.util.HashMap;
import java.util.Map;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerExListener listener;
    private Map<String, Object> localExtra = new HashMap<>();

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerExListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    /**
     * Unlike the SDK, which requests an ad over the network and reports failures through
     * onBannerFailed, this stub never fails a load and never calls onBannerFailed. The fill is
     * posted to the main looper, so it appears only after that looper runs.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            View placeholder = new View(getContext());
            placeholder.setBackgroundColor(Color.LTGRAY);
            addView(placeholder, new LayoutParams(size("key_width"), size("key_height")));
            ATAdInfo info = new ATAdInfo(placementId);
            if (listener != null) {
                listener.onBannerLoaded();
                listener.onBannerShow(info);
            }
        });
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }

    private int size(String key) {
        Object value = localExtra.get(key);
        return value instanceof Integer ? (Integer) value : LayoutParams.MATCH_PARENT;
    }
}
