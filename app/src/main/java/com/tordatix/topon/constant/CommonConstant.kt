package com.tordatix.topon.constant

/**
 * 全局常量
 */
class CommonConstant {
    /**
     * TOP_ON_KEY is the only constant here, and it is read through the companion without an
     * instance.
     */
    companion object {

        /**广告应用键*/
        const val TOP_ON_KEY = "YOUR_TOPON_APP_KEY"
    }
}
