package com.tordatix.http.utils

/**
 *
 * 进度数据保存体
 * @property progress Int 当前已完成的进度
 * @constructor
 */
data class ProgressData(var progress: Int = 0, var currentSize: Long = 0, var totalSize: Long = 0L)
