@file:JvmName("PackageUtilKt")

package com.tordatix.utils

/**
 * 判断应用是否安装
 */
fun isInstall(packName: String): Boolean = PackageUtil.isInstall(packName)
