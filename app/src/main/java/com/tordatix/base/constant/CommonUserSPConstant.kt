package com.tordatix.base.constant

class CommonUserSPConstant {
    companion object {

        /**
         * Prefix ends in an underscore, so keys read like "com.tordatix.common_user_token"; changing
         * it drops every saved user field.
         */
        private const val COMMON_HEAD = "com.tordatix.common_"

        /**
         * 用户OPENID
         */
        const val KEY_USER_OPEN_ID = COMMON_HEAD+"user_open_id"

        /**
         * 用户是否登录
         */
        const val KEY_USER_IS_LOGIN = COMMON_HEAD+"user_is_login"

        /**
         * 用户昵称
         */
        const val KEY_USER_NICK_NAME = COMMON_HEAD+"user_nick_name"

        /**
         * 用户令牌
         */
        const val KEY_USER_TOKEN = COMMON_HEAD+"user_token"

        /**
         * 用户头像
         */
        const val KEY_USER_HEAD = COMMON_HEAD+"user_head"

        /**
         * 是否有cVip权限,只用于展示
         */
        const val KEY_USER_IS_VIP = COMMON_HEAD+"user_is_vip"

        /**
         * 是否有cVip权限：过期时间
         */
        const val KEY_USER_IS_VIP_EXPIRE_TIME = COMMON_HEAD+"user_is_vip_expireTime"

        /**
         * 是否有cVip权限：会员类型
         */
        const val KEY_USER_IS_VIP_TYPE = COMMON_HEAD+"user_is_vip_type"

        /**
         * 是否有cVip权限:大会员
         */
        const val KEY_USER_IS_VIP_LONG = COMMON_HEAD+"user_is_vip_big"


    }
}
