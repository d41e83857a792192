/*
 * Names the shared-preferences file and the keys stored in it for the access token, privacy
 * consent, listing status, configured region, whitelist status and cached config.
 */
package com.tordatix.base.constant

class CommonSPConstant {
    companion object {

        /**
         * Joined with a dot before each key below, so renaming it orphans every saved value; it is
         * a different string from the file name in SP_NAME.
         */
        private const val PLEX = "com.tordatix.common"
        const val SP_NAME = "com.tordatix.basic"

        /**
         * 用户令牌
         */
        const val KEY_ACCESS_TOKEN = "$PLEX.access_token"

        /**
         * 否同意了隐私协议
         */
        const val KEY_IS_AGREE_PRIVACY = "$PLEX.is.agree.privacy"

        /**
         * 上架状态 0：未上架 1：审核中 2：已上架
         */
        const val KEY_CONFIG_ONLINE_STATUS = "$PLEX.config.online.status"

        /**
         * 华佗来配置的省份
         */
        const val KEY_CONFIG_USER_PROVINCE = "$PLEX.config.user.province"

        /**
         * 华佗来配置的城市
         */
        const val KEY_CONFIG_USER_CITY = "$PLEX.config.user.city"

        /**
         * 华佗来配置的区县编码
         */
        const val KEY_CONFIG_USER_ADCODE = "$PLEX.config.user.adcode"

        /**
         * 是否上了白名单
         */
        const val KEY_CONFIG_WRITE_LIST_STATUS = "$PLEX.config.write.list.status"

        /**
         *
         * "{\"msg\":\"响应成功\",\"data\":{\"configs\":
         * {\"wc_os\":\"Android\",\"wc_index_other_rd\":60,\"wc_index_layout_type\":0,\"wc_mine_layout_type\":0,\"close_function\":\"6,2,5\",\"wc_index_dis_rd\":100},
         * \"time\":1617782073,\"hd_traffic_placement_code\":0},\"code\":1}"
         */
        const val KEY_CONFIG_CACHE = "$PLEX.config.cache"
    }
}
