package com.tordatix.base.mode.shield

/**
 * 屏蔽检测:返回 false 时当前设备不展示广告
 */
interface OnShieldingListener {
    /**
     * Return false to keep ads off the current device and true to allow them.
     */
    fun isCanAd(): Boolean
}
