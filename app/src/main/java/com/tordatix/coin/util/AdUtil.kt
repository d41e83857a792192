/*
 * Shows a native ad only when the config key ad_native is enabled; otherwise the scroll container
 * is hidden and no ad load starts.
 */
package com.tordatix.coin.util

import android.widget.ScrollView

import androidx.fragment.app.FragmentActivity

import com.tordatix.base.ktx.adNative
import com.tordatix.base.utils.BasicUtil
import com.tordatix.databinding.view.ViewBindingAdapter

class AdUtil {

    companion object {

        fun adNative(context: FragmentActivity, scrollView: ScrollView) {
            if (!BasicUtil.isEnableConfigWithKey("ad_native")) {
                ViewBindingAdapter.gone(scrollView, true)
                return
            }
            BasicUtil.adNative(context, scrollView)
        }
    }
}
