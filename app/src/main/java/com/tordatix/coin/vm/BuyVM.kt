/*
 * Purchase view model. A buy click proceeds only when isSelect is true and the user is logged in,
 * and otherwise toasts or opens login. It then starts a WeChat payment for the price id.
 */
package com.tordatix.coin.vm

import androidx.lifecycle.viewModelScope

import com.tordatix.coin.BuildConfig

import com.tordatix.base.BaseViewModel
import com.tordatix.base.utils.BasicUtil
import com.tordatix.login.ktx.payWechat
import com.tordatix.login.ktx.startLogInAct
import com.tordatix.utils.startWebAct
import com.tordatix.utils.toast

import kotlinx.coroutines.launch

/**
 * 购买vm
 */
class BuyVM : BaseViewModel() {

    /**
     * Must be assigned before a payment succeeds, or the call throws as an uninitialized lateinit.
     */
    lateinit var back: () -> Unit

    var isSelect: Boolean = false

    fun clickMember() {
        startWebAct(BuildConfig.memberProtocolUrl)
    }

    /**
     * 点击购买
     */
    fun clickBuy(priceId: Int) {
        if (!isSelect) {
            toast("请同意会员购买协议")
            return
        }
        if (!BasicUtil.isLogin()) {
            BasicUtil.startLogInAct(true, isFinish = false)
            return
        }
        viewModelScope.launch {
            BasicUtil.payWechat(priceId, success = {
                toast("支付成功")
                viewModelScope.launch {
                    BasicUtil.notifyUserInfo()
                    back()
                }
            }, failed = {
                toast("支付失败")
            })
        }
    }

}
