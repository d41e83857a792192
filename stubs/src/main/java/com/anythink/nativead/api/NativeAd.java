// Stand-in for the TopOn SDK's filled native ad: renders a plain grey placeholder, key_width wide
// (pixels, from the request's local extras) in a 16:9 box.
package com.anythink.nativead.api;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

public class NativeAd {
    private static final String TAG = "anythink";

    private final String placementId;
    private final Map<String, Object> localExtra;

    NativeAd(String placementId, Map<String, Object> localExtra) {
        this.placementId = placementId;
        this.localExtra = localExtra;
    }

    public void renderAdContainer(ATNativeAdView adView, View selfRenderView) {
        Object width = localExtra.get("key_width");
        int w = width instanceof Integer ? (Integer) width : ViewGroup.LayoutParams.MATCH_PARENT;
        View placeholder = selfRenderView != null ? selfRenderView : new View(adView.getContext());
        placeholder.setBackgroundColor(Color.LTGRAY);
        adView.removeAllViews();
        adView.addView(placeholder, new ViewGroup.LayoutParams(w, w > 0 ? w * 9 / 16 : w));
        Log.i(TAG, "native show " + placementId);
    }

    public void destroy() {
    }
}
