/*
 * Annotation carrying the Int payment codes: 1 for WeChat Pay, 2 for Alipay.
 */
package com.tordatix.base.enums

/**
 * 支付类型
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class PayType {
    companion object{
        /**
         * 微信
         */
        const val WECHAT = 1

        /**
         * 支付宝
         */
        const val ALIPAY = 2
    }
}
