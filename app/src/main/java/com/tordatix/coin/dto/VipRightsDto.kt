package com.tordatix.coin.dto

import androidx.annotation.DrawableRes

/**
 * 会员权益
 */
data class VipRightsDto(
    @DrawableRes var icon: Int,
    var title: String,
)
