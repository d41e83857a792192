/*
 * Short helpers over the app's default preferences: every read or write constructs a new SpStore
 * on AppConfig.defaultSpName, and the getters pass def through, which defaults to an empty string,
 * 0 or false.
 */
@file:JvmName("SpKTX")

package com.tordatix.ktx

import com.tordatix.basic.AppConfig
import com.tordatix.utils.SpStore

/**
 * App 默认的 SharedPreferences, named AppConfig.defaultSpName
 */
private val defaultSp: SpStore
    get() = SpStore(AppConfig.defaultSpName)

fun spGetString(key: String, def: String = ""): String = defaultSp.getString(key, def)

fun spGetInt(key: String, def: Int = 0): Int = defaultSp.getInt(key, def)

fun spGetBoolean(key: String, def: Boolean = false): Boolean = defaultSp.getBoolean(key, def)

fun spPutString(key: String, value: String) = defaultSp.putString(key, value)

fun spPutInt(key: String, value: Int) = defaultSp.putInt(key, value)

fun spPutBoolean(key: String, value: Boolean) = defaultSp.putBoolean(key, value)
