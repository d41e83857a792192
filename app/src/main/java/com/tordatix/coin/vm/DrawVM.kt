/*
 * Click handlers for the account panel. Login opens only when logged out, and BuyAct opens only
 * for non-VIP users. Logout and delete both call exitAccount on the host activity and differ only
 * in the flag passed.
 */
package com.tordatix.coin.vm

import androidx.fragment.app.FragmentActivity

import com.tordatix.base.BaseViewModel
import com.tordatix.base.utils.BasicUtil
import com.tordatix.coin.ui.act.BuyAct
import com.tordatix.login.ktx.startLogInAct
import com.tordatix.utils.startAct

class DrawVM : BaseViewModel() {

    /**
     * Set by the hosting fragment and invoked at click time, so each click fetches the current
     * activity.
     */
    lateinit var actionAct: () -> FragmentActivity

    fun onClickLogin() {
        if (BasicUtil.isLogin()) {
            return
        }
        BasicUtil.startLogInAct(true, isFinish = false)
    }

    fun onClickLogout() {
        BasicUtil.exitAccount(actionAct(), true)
    }

    fun onClickDelete() {
        BasicUtil.exitAccount(actionAct(), false)
    }

    fun onCLickBuy() {
        if (BasicUtil.isVIP()) {
            return
        }
        startAct(BuyAct::class.java)
    }

    fun onCLickAbout() {
        BasicUtil.startAbout()
    }

    fun onClickFeedback() {
        BasicUtil.startFeed()
    }

}
