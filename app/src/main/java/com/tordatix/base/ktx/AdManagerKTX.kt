/*
 * Shows TopOn banner, interstitial, native and reward ads, first skipping the ad when isPure() is
 * true or a given config key is disabled. Banner and native hide their container in that case, and
 * reward calls finish straight away so callers continue as if the ad had played.
 */
package com.tordatix.base.ktx

import android.graphics.Color
import android.widget.FrameLayout
import android.widget.ScrollView

import androidx.activity.ComponentActivity
import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.view.dialog.LoadDialog
import com.tordatix.databinding.view.ViewBindingAdapter
import com.tordatix.topon.TopOnManager
import com.tordatix.utils.isDarkTheme
import com.tordatix.utils.top.getAppWidth

/**
 * 画廊广告
 */
fun BasicUtil.adBanner(
    context: ComponentActivity,
    frameLayout: FrameLayout,
    width:Int = 320,
    height:Int = 50,
    configKey: String? = null
){
    if(isPure()){
        ViewBindingAdapter.gone(frameLayout, true)
        return
    }

    // A null configKey skips the config check; only a non-null key that isEnableConfigWithKey
    // rejects suppresses the ad.
    if(null != configKey && !isEnableConfigWithKey(configKey)){
        ViewBindingAdapter.gone(frameLayout, true)
        return
    }

    TopOnManager.adBanner(context,frameLayout,width,height)
}

/**
 * 插屏广告
 */
fun BasicUtil.adInterstitial(
    context: ComponentActivity,
    configKey: String? = null
){
    if(isPure()){
        return
    }

    if(null != configKey && !isEnableConfigWithKey(configKey)){
        return
    }

    TopOnManager.adInterstitial(context)
}

/**
 * 原生广告
 */
fun BasicUtil.adNative(
    context: ComponentActivity,
    scrollView: ScrollView,
    width:Int = getAppWidth()*3/4,
    configKey: String? = null
){
    if(isPure()){
        ViewBindingAdapter.gone(scrollView, true)
        return
    }

    if(null != configKey && !isEnableConfigWithKey(configKey)){
        ViewBindingAdapter.gone(scrollView, true)
        return
    }

    // Width defaults to three quarters of getAppWidth(), e.g. 1080 gives 810.
    TopOnManager.adNative(context,width,scrollView)
}

/**
 * 激励广告，加载时显示等待框，回到页面时关闭
 */
fun BasicUtil.adReward(
    context: FragmentActivity,
    @ColorInt color: Int = Color.parseColor(if(isDarkTheme()) "#ffffff" else "#000000"),
    configKey: String? = null,
    finish:()->Unit
){
    if(isPure()){
        finish.invoke()
        return
    }

    if(null != configKey && !isEnableConfigWithKey(configKey)){
        finish.invoke()
        return
    }

    val loadDialog = LoadDialog()
    // Registered before showDialog because adding an observer to an already resumed activity
    // replays onResume at once; this order keeps that replay from hiding the new dialog, and the
    // later onResume on return from the ad closes it.
    context.lifecycle.addObserver(object : DefaultLifecycleObserver {

        override fun onResume(owner: LifecycleOwner) {
            loadDialog.hideDialog()
        }

    })
    loadDialog.showDialog(context, color = color)

    TopOnManager.adReward(context){
        finish()
    }
}
