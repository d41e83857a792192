package com.tordatix.base.view.dto

/**
 * 反馈类型: type is sent to the backend, desc is shown
 */
data class FeedDto(val type: Int, val desc: String)
