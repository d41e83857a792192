/*
 * Loads one native ad for a placement and shows it inside a given scroll view. autoShow keeps the
 * scroll view, builds the loader with a listener, passes the width as a local extra and starts the
 * request. When the ad loads, the listener renders it into a fresh ad view that replaces the
 * scroll view's children. onDestroy releases the ad and empties the scroll view, so autoShow must
 * have run before it, or the lateinit scroll view throws.
 */
package com.tordatix.topon.nat

import android.widget.ScrollView
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.NativeAd
import com.tordatix.topon.log

/**
 * 信息流广告,one instance per request; registered as a lifecycle observer so the ad is destroyed
 * with its owner.
 */
class AdNative : DefaultLifecycleObserver {

    private var atNative: ATNative? = null

    private var nativeAd: NativeAd? = null

    private lateinit var scrollView: ScrollView

    /**
     * width is in pixels; the loaded ad replaces whatever the scroll view holds.
     */
    fun autoShow(
        context: ComponentActivity,
        placementId: String,
        scrollView: ScrollView,
        width: Int
    ) {
        this.scrollView = scrollView
        atNative = ATNative(context, placementId, object : ATNativeNetworkListener {
            override fun onNativeAdLoaded() {
                // Takes the ad from the loader; if none is available the callback returns early
                // and nothing is shown.
                val ad = atNative?.nativeAd ?: return
                nativeAd = ad
                val adView = ATNativeAdView(context)
                ad.renderAdContainer(adView, null)
                scrollView.removeAllViews()
                scrollView.addView(adView)
            }

            override fun onNativeAdLoadFail(adError: AdError) =
                "onNativeAdLoadFail: ${adError.fullErrorInfo}".log()
        })
        val map: MutableMap<String, Any> = HashMap()
        map["key_width"] = width
        atNative?.setLocalExtra(map)
        atNative?.makeAdRequest()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        nativeAd?.destroy()
        scrollView.removeAllViews()
    }
}
