/*
 * Thin wrapper over one named private SharedPreferences file. Every call looks the file up again
 * through the global Application, so Utils.app must be set before first use.
 */
package com.tordatix.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * 以文件名区分的 SharedPreferences 存储
 * @param name SharedPreferences 文件名
 */
class SpStore(private val name: String) {

    private val sp: SharedPreferences
        get() = Utils.app.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * If the lookup yields null, def is returned, so callers always get a non-null string.
     */
    fun getString(key: String, def: String = ""): String = sp.getString(key, def) ?: def

    fun getStringOrNull(key: String): String? = sp.getString(key, null)

    fun getInt(key: String, def: Int = 0): Int = sp.getInt(key, def)

    fun getBoolean(key: String, def: Boolean = false): Boolean = sp.getBoolean(key, def)

    /**
     * apply writes asynchronously, and a null value removes the key.
     */
    fun putString(key: String, value: String?) = sp.edit().putString(key, value).apply()

    fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()

    fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()
}
