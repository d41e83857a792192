/*
 * Base splash screen with no ad code. onCreate sets the layout and gates everything on privacy
 * consent: PrivacyDialog is shown until the user agrees, and declining finishes the activity.
 * After consent it fetches the common remote config. Its callback applies the hot-start timeout,
 * the global ad switch and, unless dev checks are off, the device shield check, then calls the
 * subclass's next(). Back presses are swallowed so the flow cannot be skipped.
 */
package com.tordatix.base.view.act

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.tordatix.base.BaseAct
import com.tordatix.base.enums.WriteListType
import com.tordatix.base.mode.shield.ShieldManager
import com.tordatix.base.utils.AppStatus
import com.tordatix.base.utils.BaseSp
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.utils.CommonConfigUtil
import com.tordatix.base.view.dialog.PrivacyDialog
import com.tordatix.base.view.vm.CommonUserVM
import com.tordatix.basic.AppConfig
import com.tordatix.log.KLog
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.launch

/**
 * @Description:闪屏页父类,这里没有引用广告相关
 */
abstract class BaseSplashAct : BaseAct() {
    abstract fun next()
    abstract fun goToMain()
    override fun onBackPressed() {}

    open fun isSkipAd(): Boolean {
        return BasicUtil.isPure
    }

    abstract fun getAdSplash(): ViewGroup
    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initAgreePrivacy()
    }

    private fun initAgreePrivacy() {
        if (AppStatus.isAgree) {
            KLog.i("user already agree privacy")
            getCommonConfig()
        } else {
            KLog.i("user not agree privacy")
            // The first lambda stores agreement before continuing; the second finishes the
            // activity.
            PrivacyDialog().show(
                this@BaseSplashAct,
                {
                    AppStatus.setAgree()
                    getCommonConfig()
                },
                {
                    finish()
                }
            )
        }
    }

    private fun getCommonConfig() {
        lifecycleScope.launch {
            CommonConfigUtil().getConfig {
                //更新热启动时间配置
                updateBackTime()
                //广告总控
                isCloseAd()
                //屏蔽检测
                if (!AppConfig.dev.isNotCheck) {
                    checkIsCanAd()
                }
                // Config values are applied first so that next() sees the updated AppConfig and
                // VIP state.
                next()
            }
        }
    }

    /**
     * 检测当前设备是否可以有广告
     */
    private fun checkIsCanAd() {
        // A device that fails the shield check gets the NORMAL write-list type and isVIP is set to
        // true.
        if (!ShieldManager.isCanAd()) {
            KLog.i("不能有广告")
            BaseSp.setWriteList(WriteListType.NORMAL)
            CommonUserVM.isVIP.value = true
        }
    }

    private fun isNumeric(str: String): Boolean {
        // The pattern [0-9]* also matches an empty string, which is why updateBackTime checks
        // emptiness too.
        val pattern: Pattern = Pattern.compile("[0-9]*")
        val isNum: Matcher = pattern.matcher(str)
        return isNum.matches()
    }

    private fun updateBackTime() {
        val backTimeStr = BasicUtil.getConfigWithKey("time_out")
        // A value of "30" sets backTime to 30; "30s" or an empty value leaves it unchanged.
        if (backTimeStr.isNotEmpty() && isNumeric(backTimeStr)) {
            KLog.i("热启动时间修改成:$backTimeStr")
            AppConfig.backTime = backTimeStr.toInt()
        }
    }

    private fun isCloseAd() {
        //广告总控
        val isCloseAd = BasicUtil.isEnableConfigWithKey("ad_close")
        KLog.i("是否禁用广告:$isCloseAd")
        AppConfig.isAdClose = isCloseAd
    }

    companion object {
        /**
         * The intent extra key that BaseChinaSplashAct reads to tell a hot start from a cold
         * launch.
         */
        const val IS_HOST_START = "host.start"
    }
}
