/*
 * Gives the base splash screen its layout and its ad container, then opens MainAct and finishes
 * itself, so Back does not return to the splash.
 */
package com.tordatix.coin.ui.act

import android.annotation.SuppressLint
import android.view.ViewGroup

import com.tordatix.base.view.act.BaseChinaSplashAct
import com.tordatix.coin.R
import com.tordatix.utils.startAct

class SplashAct: BaseChinaSplashAct() {

    @SuppressLint("WrongViewCast")
    override fun getAdSplash(): ViewGroup {
        return findViewById(R.id.fl)
    }

    override fun goToMain() {
        startAct(MainAct::class.java)
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.act_splash
    }
}
