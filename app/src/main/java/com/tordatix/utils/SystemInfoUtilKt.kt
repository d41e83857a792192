/*
 * Top-level wrappers around SystemInfoUtil for the device id, app name, icon and version name,
 * plus read-only properties that call those functions on every read and expose plain Java getter
 * names.
 */
@file:JvmName("SystemInfoUtilKt")

package com.tordatix.utils

import android.graphics.drawable.Drawable

/**
 * 获得当前手机的唯一 ID
 */
fun getDeviceId(): String = SystemInfoUtil.getDeviceId()

/**
 * 获得工程名字
 */
fun getAppName(): String = SystemInfoUtil.getAppName()

@get:JvmName("appName")
val appName: String
    get() = getAppName()

/**
 * 获得应用的图标
 */
fun getAppLogo(): Drawable = SystemInfoUtil.getAppIcon()

@get:JvmName("appLogo")
val appLogo: Drawable
    get() = getAppLogo()

/**
 * 获得工程的 AppVersionName
 */
fun getAppVersionName(): String = SystemInfoUtil.getVersionName()

@get:JvmName("appVersionName")
val appVersionName: String
    get() = getAppVersionName()
