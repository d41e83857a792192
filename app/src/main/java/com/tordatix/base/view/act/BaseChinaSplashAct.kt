package com.tordatix.base.view.act

import android.text.TextUtils
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.view.vm.CommonShareVM
import com.tordatix.basic.AppConfig
import com.tordatix.log.KLog
import com.tordatix.topon.TopOnManager
import com.tordatix.topon.bean.AdSplashBean
import com.tordatix.topon.splash.OnAdSplashListener

/**
 * @Description:启动页,添加广告逻辑,适用于国内代码
 */
abstract class BaseChinaSplashAct : BaseSplashAct() {

    private var currentTrySize = 0
    /**
     * For each ad type, a non-empty remote value wins and its enabled flag decides; the local
     * AppConfig.topOn default is used only when the remote key is empty.
     */
    private fun prepareLoadAd() {
        if (!BasicUtil.isVIP && !BasicUtil.isAudit) {
            if (!TextUtils.isEmpty(BasicUtil.getConfigWithKey("is_prepare_insert"))) {
                //后台对象不为空
                if (BasicUtil.isEnableConfigWithKey("is_prepare_insert")) {
                    TopOnManager.adInsertPrepare(this)
                }
            } else {
                //找不到后台对应数据,此时取本地默认配置
                if (AppConfig.topOn.isPrepareInsert) {
                    TopOnManager.adInsertPrepare(this)
                }
            }

            if (!TextUtils.isEmpty(BasicUtil.getConfigWithKey("is_prepare_reward"))) {
                if (BasicUtil.isEnableConfigWithKey("is_prepare_reward")) {
                    TopOnManager.adRewardPrepare(this)
                }
            } else {
                if (AppConfig.topOn.isPrepareReward) {
                    TopOnManager.adRewardPrepare(this)
                }
            }
        }
    }

    private val onAdSplashListener = object : OnAdSplashListener {
        override fun onAdFinish() {
            KLog.i("ad splash finish")
            todoNext()
        }

        override fun onAdTimeOut() {
            KLog.i("splash time out")
            //从后台引导进入,直接返回后台
            if (intent.getBooleanExtra(IS_HOST_START, false)) {
                finish()
                return
            }

            //重试逻辑
            KLog.i(" try again")
            currentTrySize += 1
            // next() makes request 1, and timeouts raise the count to 1, 2 and 3, each retrying;
            // the fourth timeout makes it 4 and goes to main, so at most four requests are made.
            if (currentTrySize > MAX_TRY_SIZE) {
                KLog.i("over max try size")
                goToMain()
                return
            }
            topOn()

        }

        override fun onAdFailed() {
            KLog.i("ad splash failed")
            todoNext()
        }

    }

    private fun topOn() {
        KLog.i("prepare top on")
        TopOnManager.adSplash(
            this,
            AdSplashBean(AppConfig.topOn.splash, viewGroup = getAdSplash()),
            onAdSplashListener
        )
    }

    private fun todoNext() {
        // The activity finishes back to the existing screen, and BaseMainAct observes the raised
        // flag to show an interstitial on its next resume.
        if (intent.getBooleanExtra(IS_HOST_START, false)) {
            CommonShareVM.adInsertFromHot.value = true
            finish()
            return
        }
        goToMain()
    }

    override fun next() {
        // The reset stops timeouts from an earlier call counting against this one; ads are
        // prepared even when isSkipAd then skips the splash.
        currentTrySize = 0
        prepareLoadAd()
        if (isSkipAd()) {
            goToMain()
            return
        }
        topOn()
    }

    companion object {
        private const val MAX_TRY_SIZE = 3
    }
}
