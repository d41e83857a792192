package com.tordatix.topon.bean

import android.view.ViewGroup

/**
 * 默认开屏配置
 * */
data class AdSplashBean(
    var placementId: String,
    var fetchAdTimeout: Int = 5000,
    var defaultAdSourceConfig: String = "",
    var viewGroup: ViewGroup
)
