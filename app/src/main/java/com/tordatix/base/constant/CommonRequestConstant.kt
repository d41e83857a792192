/*
 * Builds the backend endpoint paths used by the request code. Each one is a getter that joins
 * RequestPlex.PLEX with a fixed suffix on every read, so a changed PLEX takes effect from the next
 * request. No separator is added, so PLEX must carry any slash itself.
 */
package com.tordatix.base.constant

/**
 * 后台接口地址, relative to the base url; read at each request, so a new RequestPlex.PLEX applies
 */
class CommonRequestConstant {
    /**
     * Companion members are read as CommonRequestConstant.URL_CONFIG and so on, with no instance
     * needed.
     */
    companion object {

        /**
         * 通用配置
         */
        val URL_CONFIG: String get() = "${RequestPlex.PLEX}config"

        /**
         * 版本信息
         */
        val URL_VERSION: String get() = "${RequestPlex.PLEX}version"

        /**
         * 设备登录
         */
        val URL_DEVICE_LOGIN: String get() = "${RequestPlex.PLEX}user/login/device"

        /**
         * 微信登录
         */
        val URL_WECHAT: String get() = "${RequestPlex.PLEX}user/login/wechat"

        /**
         * QQ登录
         */
        val URL_QQ: String get() = "${RequestPlex.PLEX}user/login/qq"

        /**
         * 刷新token
         */
        val URL_REFRESH_TOKEN: String get() = "${RequestPlex.PLEX}user/token/refresh"

        /**
         * 用户信息
         */
        val URL_USER_INFO: String get() = "${RequestPlex.PLEX}user/info"

        /**
         * 注销用户
         */
        val URL_USER_DELETE: String get() = "${RequestPlex.PLEX}user/delete"

        /**
         * 会员价格
         */
        val URL_PRICE: String get() = "${RequestPlex.PLEX}price"

        /**
         * 下单支付
         */
        val URL_PAY: String get() = "${RequestPlex.PLEX}pay"

        /**
         * 意见反馈
         */
        val URL_FEED: String get() = "${RequestPlex.PLEX}feed"
    }
}
