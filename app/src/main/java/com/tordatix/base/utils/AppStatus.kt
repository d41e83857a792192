package com.tordatix.base.utils

import androidx.lifecycle.MutableLiveData

/**
 * App 状态: 前后台, 隐私协议是否同意
 */
object AppStatus {

    /**
     * true: 后台, false: 前台
     */
    val appLife: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * This is read from storage on every access, so it reflects setAgree at once.
     */
    val isAgree: Boolean
        get() = BaseSp.isAgree()

    fun setAgree() = BaseSp.setAgree()
}
