package com.tordatix.base.view.vm

import androidx.lifecycle.MutableLiveData
import com.tordatix.base.BaseViewModel

/**
 * 各界面共享的状态
 */
object CommonShareVM : BaseViewModel() {

    /**
     * 热启动后主界面展示插屏
     */
    val adInsertFromHot: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * 其他界面返回主界面展示插屏
     */
    val adInsertOtherActFrom: MutableLiveData<Boolean> = MutableLiveData(false)
}
