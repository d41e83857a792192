/*
 * Base for the main screen. On create it checks for updates and obtains or refreshes a token
 * before calling onMainAfterTodo. It also turns two CommonShareVM flags into subclass hooks:
 * observers only latch local booleans, and onResume consumes each latched flag once, resets the
 * shared value to false and calls the matching hook. Application-wide lifecycle callbacks raise
 * the other-activity flag; they are registered in onCreate and removed in onDestroy. Back must be
 * pressed twice within a second to exit the process.
 */
package com.tordatix.base.view.act

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.KeyEvent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import com.tordatix.base.BaseMVVMActivity
import com.tordatix.base.BaseViewModel
import com.tordatix.base.utils.BasicInUtil
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.view.vm.CommonShareVM
import com.tordatix.log.KLog
import com.tordatix.utils.runUIThread
import com.tordatix.utils.toast
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

/**
 * @Description:主界面Activity基类
 */
abstract class BaseMainAct<VB : ViewDataBinding, VM : BaseViewModel> : BaseMVVMActivity<VB, VM>() {
    private var isExit = false
    private fun commTodo() {
        // The work runs in the view model scope, so it is cancelled with the view model.
        // onMainAfterTodo runs inside getTokenSilence's callback in one branch, or right after
        // refreshToken in the other.
        viewModel.viewModelScope.launch {
            BasicUtil.checkVersion(showUpdate, this@BaseMainAct)
            if (!BasicUtil.isNeedRefreshToken) {
                BasicUtil.getTokenSilence {
                    onMainAfterTodo()
                }
            } else {
                BasicInUtil.refreshToken()
                onMainAfterTodo()
            }
        }
    }

    private var isAdInsertFromHot = false
    private var isAdInsertOtherActFrom = false

    /**
     * Walks the superclass chain from subclass and compares each class with target; a null start
     * or reaching the top without a match returns false.
     */
    private fun isSubclassOf(
        subclass: Class<*>?,
        target: Class<*>,
    ): Boolean {
        var clazz = subclass
        while (clazz != null) {
            if (clazz == target) {
                return true
            }
            clazz = clazz.superclass
        }
        return false
    }


    /**
     * 注册热启动插屏
     */
    private fun registerAdInsertFromHot() {
        CommonShareVM.adInsertFromHot.observe(this) {
            KLog.i("热启动插屏:$it")
            // Only true is latched, so the false written back by adFromHotResume does not clear or
            // re-raise anything.
            if (it) {
                isAdInsertFromHot = true
            }
        }
    }


    private fun adFromHotResume() {
        // Resetting the shared value stops the same signal being handled again; several true
        // values before one resume still give one hook call.
        if (isAdInsertFromHot) {
            isAdInsertFromHot = false
            CommonShareVM.adInsertFromHot.value = false
            onAdInsertFromHot()
        }
    }

    private fun adFromOtherActResume() {
        if (isAdInsertOtherActFrom) {
            isAdInsertOtherActFrom = false
            CommonShareVM.adInsertOtherActFrom.value = false
            onAdInsertFromOtherActResume()
        }
    }

    /**
     * Subclasses override this to change the first argument passed to BasicUtil.checkVersion.
     */
    open val showUpdate = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        commTodo()
        registerAdInsertFromHot()
        registerAdInsertFromOtherResume()
        // The callbacks are registered on the Application, so they receive creation events for
        // every activity in the process until this screen is destroyed.
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first press shows a toast and sets isExit, which clears after 1000 ms; a second
            // press within that window finishes and calls exitProcess(0). Returning true consumes
            // the back key in both cases.
            if (isExit) {
                finish()
                exitProcess(0)
            } else {
                toast("再按一次退出")
                isExit = true
                runUIThread(1000) {
                    isExit = false
                }
            }
            true
        } else super.onKeyDown(keyCode, event)
    }


    override fun onResume() {
        super.onResume()
        adFromHotResume()
        adFromOtherActResume()
    }

    override fun onDestroy() {
        // The callback object refers to this activity, so unregistering here stops the Application
        // holding it after destroy.
        application.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks)
        super.onDestroy()
    }

    open fun onAdInsertFromHot() {}
    open fun onAdInsertFromOtherActResume() {}
    open fun onMainAfterTodo() {}

    /**
     * 注册其他界面返回展示插屏
     */
    private fun registerAdInsertFromOtherResume() {
        CommonShareVM.adInsertOtherActFrom.observe(this) {
            KLog.i("其他界面返回主界面展示插屏:$it")
            if (it) {
                isAdInsertOtherActFrom = true
            }
        }
    }

    private val activityLifecycleCallbacks =
        object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(
                activity: Activity,
                savedInstanceState: Bundle?,
            ) {
                //不是启动页,不是广告页面
                val isSplash =
                    isSubclassOf(activity.javaClass, BaseSplashAct::class.java)
                val isAd =
                    isSubclassOf(
                        activity.javaClass,
                        "com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity",
                    )
                // Creating any activity outside the BaseSplashAct hierarchy and the named ad stub
                // hierarchy raises the flag, so returning to main calls
                // onAdInsertFromOtherActResume once.
                if (!isSplash && !isAd) {
                    CommonShareVM.adInsertOtherActFrom.value = true
                }
            }

            // The remaining callbacks are required by the interface and do nothing.
            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(
                activity: Activity,
                outState: Bundle,
            ) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        }


    /**
     * Matches fully qualified names along the superclass chain, so the listed classes are compared
     * without being loaded; null or no match gives false.
     */
    private fun isSubclassOf(
        subclass: Class<*>?,
        vararg classNames: String,
    ): Boolean {
        var clazz = subclass
        while (clazz != null) {
            if (classNames.contains(clazz.name)) {
                return true
            }
            clazz = clazz.superclass
        }
        return false
    }
}
