/*
 * Loads one banner placement into a host FrameLayout and tears it down when the owning activity is
 * destroyed. The instance observes the activity lifecycle, so its onDestroy releases the SDK view
 * and empties the container. autoShow must be called before destroy or close, because it is the
 * only place that assigns the two lateinit fields. The listener mostly logs events; on close it
 * detaches the banner and clears the container.
 */
package com.tordatix.topon.banner

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.anythink.banner.api.ATBannerExListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.tordatix.topon.log
import com.tordatix.utils.dp2px
import java.util.HashMap

class AdBanner : DefaultLifecycleObserver {

    /**
     * Set only in autoShow; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mBannerView: ATBannerView

    private lateinit var frameLayout: FrameLayout

    companion object {
        const val TAG = "TopOn_AD"
    }

    fun autoShow(
        context: ComponentActivity,
        placementId: String,
        frameLayout: FrameLayout,
        width: Int = 320,
        height: Int = 50
    ) {
        this.frameLayout = frameLayout
        mBannerView = ATBannerView(context).apply {
            setPlacementId(placementId)
            // adListener is a property initializer, so it is already built when the object is
            // constructed and is non-null here.
            setBannerAdListener(adListener)

            // The requested size goes to the SDK as local extras in pixels, after dp2px converts
            // it.
            val map: MutableMap<String, Any> = HashMap()
            map["key_width"] = width.dp2px()
            map["key_height"] = height.dp2px()
            setLocalExtra(map)
        }
        mBannerView.loadAd()

        // The view is added right after loadAd, so it sits in the container while the ad is still
        // loading.
        frameLayout.addView(mBannerView)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Releases the SDK view first, then empties the container so no destroyed view stays
        // attached.
        mBannerView.destroy()
        frameLayout.removeAllViews()
    }

    private val adListener = object : ATBannerExListener {
        override fun onBannerLoaded() {
        }

        override fun onBannerFailed(errorCode: AdError) =
            "onBannerFailed: ${errorCode.fullErrorInfo}".log()

        override fun onBannerClicked(entity: ATAdInfo) = "onBannerClicked:$entity".log()

        override fun onBannerShow(entity: ATAdInfo) = "onBannerShow:$entity".log()

        override fun onBannerClose(entity: ATAdInfo) {
            "onBannerClose:$entity".log()
            // Removes the banner from whatever parent currently holds it. The removeAllViews call
            // after it also clears anything else in frameLayout.
            if (mBannerView.parent != null) {
                val parent = mBannerView.parent as ViewGroup
                parent.removeView(mBannerView)
            }
            frameLayout.removeAllViews()
        }

        override fun onBannerAutoRefreshed(entity: ATAdInfo) = "onBannerAutoRefreshed:$entity".log()

        override fun onBannerAutoRefreshFail(errorCode: AdError) =
            "onBannerAutoRefreshFail: ${errorCode.fullErrorInfo}".log()

        // Left empty, so no download confirmation is handled here.
        override fun onDownloadConfirm(
            activity: Context?,
            entity: ATAdInfo?,
            detail: ATNetworkConfirmInfo?
        ) {
        }

        override fun onDeeplinkCallback(isSuccess: Boolean, entity: ATAdInfo, status: Boolean) =
            "onDeeplinkCallback:$entity--status:$status".log()
    }

}
