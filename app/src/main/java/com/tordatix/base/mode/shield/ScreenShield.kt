/*
 * Blocks ads when one specific package is installed. If the install check throws, ads stay
 * allowed, the same fallback the emulator check uses.
 */
package com.tordatix.base.mode.shield

import com.tordatix.log.KLog
import com.tordatix.utils.isInstall

class ScreenShield : OnShieldingListener {

    override fun isCanAd(): Boolean {
        var isInstall = false
        try {
            isInstall = isInstall("com.tianxingjian.screenshot")
            KLog.i("录屏大师是否安装:$isInstall")
        } catch (t: Throwable) {
            KLog.i("check is install screenshot failed:${t.message}")
            return true
        }
        return !isInstall
    }
}
