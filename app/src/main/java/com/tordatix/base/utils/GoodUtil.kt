/*
 * Sends the user off to leave a review when the owning lifecycle is created, then judges the
 * return on resume. onCreate sets isGood and startTime, either in the callback given to
 * BasicUtil.showComment or through runUIThread after launchAppDetail. onResume consumes that flag
 * once, runs action only if the user stayed away longer than backTime, and otherwise toasts
 * noGoodDesc.
 */
package com.tordatix.base.utils

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.tordatix.base.BaseViewModel
import com.tordatix.utils.runUIThread
import com.tordatix.utils.toast

/**
 * 去好评
 * @param desc 好评对应描述
 * @param backTime 多少毫秒后返回算是点返回按钮
 * @param noGoodDesc 没好评描述
 * @param isShowDialog 是否显示好评描述
 * @param action 执行操作
 *
 */
class GoodUtil constructor(
    private val desc: String? = null,
    private val backTime: Long = 10_000,
    private val noGoodDesc: String = "亲,您还没有给好评呢",
    private val isShowDialog: Boolean = true,
    private val action: () -> Unit
) :
    BaseViewModel() {
    private var isGood = false
    private var startTime = 0L

    /**
     * Must be assigned before onCreate whenever isShowDialog is true, because the dialog path
     * reads it.
     */
    lateinit var actionAct: () -> (FragmentActivity)

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        if (isShowDialog) {
            BasicUtil.showComment(actionAct(), desc) {
                isGood = true
                startTime = System.currentTimeMillis()
            }
        } else {
            BasicUtil.launchAppDetail()
            runUIThread(500) {
                isGood = true
                startTime = System.currentTimeMillis()
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        if (!isGood) return
        isGood = false
        // With the default 10_000, returning after 12000 ms runs action, while returning after
        // 4000 ms only toasts.
        if ((System.currentTimeMillis() - startTime) > backTime) {
            action()
        } else {
            noGoodDesc.toast()
        }
    }
}
