package com.tordatix.topon.splash

/**
 * 开屏广告结果
 */
interface OnAdSplashListener {
    /** 广告展示结束 */
    fun onAdFinish()

    /** 加载超时 */
    fun onAdTimeOut()

    /** 没有广告 */
    fun onAdFailed()
}
