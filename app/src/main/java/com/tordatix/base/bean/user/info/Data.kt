package com.tordatix.base.bean.user.info

/**
 * 用户: expireTime 毫秒; memberType 0 非会员, 1 大会员; expireStatus 0 未过期
 */
data class Data(
    val avatarUrl: String? = null,
    val nickname: String? = null,
    val expireTime: Long? = null,
    val memberType: Int? = null,
    val expireStatus: Int? = null
)
