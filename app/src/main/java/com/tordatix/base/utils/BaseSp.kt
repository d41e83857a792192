/*
 * Keeps the access token, privacy consent, online status, allow-list status and a cached
 * configuration JSON in one preference store, opened lazily on first use. One integer key holds
 * the online status, read by both isAudit (value 1) and isOnLine (value 2). The default 0 makes
 * both false, and setOnLineStatus changes both answers at once. getConfigWithKey looks up one
 * entry in the JSON stored by setConfigJson.
 */
package com.tordatix.base.utils

import android.text.TextUtils
import com.tordatix.base.bean.configuration.CommonConfig
import com.tordatix.base.enums.OnLineType
import com.tordatix.base.enums.WriteListType
import com.tordatix.log.KLog
import com.tordatix.utils.JsonUtil
import com.tordatix.utils.SpStore

object BaseSp {

    private val mSp: SpStore by lazy { SpStore("com.tordatix.basic") }

    fun getToken(): String? = mSp.getStringOrNull("com.tordatix.common.access_token")

    fun isAudit(): Boolean = mSp.getInt("com.tordatix.common.config.online.status", 0) == 1

    fun isAgree(): Boolean = mSp.getBoolean("com.tordatix.common.is.agree.privacy", false)

    fun getConfig(): String =
        mSp.getString("com.tordatix.common.config.cache", "")

    /**
     * Returns an empty string for every failure: no cached JSON, no entry with the key, more than
     * one entry with it (two entries both keyed "ad" give ""), an empty value, or JSON that fails
     * to parse. Callers therefore cannot tell a missing key from an empty value.
     */
    fun getConfigWithKey(key: String): String {
        val configJson = getConfig()
        if (TextUtils.isEmpty(configJson)) {
            return ""
        }
        return try {
            val list = JsonUtil.fromJson(configJson, CommonConfig::class.java).filter { it.key == key }
            when {
                list.isEmpty() -> {
                    KLog.e("get config form json but key:$key is not found")
                    ""
                }
                list.size > 1 -> {
                    KLog.e("get config form json but key is not only one please check it")
                    ""
                }
                else -> {
                    val item = list.first()
                    val result = item.value
                    if (TextUtils.isEmpty(result)) {
                        KLog.e("get config form json but value is null or empty")
                        ""
                    } else {
                        KLog.i("get config form json item is $item")
                        result ?: ""
                    }
                }
            }
        } catch (t: Throwable) {
            KLog.e("get config form json is failed key is $key , json is $configJson")
            ""
        }
    }

    /**
     * Compares the stored value against WriteListType.IN; when nothing has been stored, the
     * default 0 is compared.
     */
    fun isInWriteList():Boolean = mSp.getInt("com.tordatix.common.config.write.list.status",0) == WriteListType.IN

    fun isOnLine(): Boolean = mSp.getInt("com.tordatix.common.config.online.status", 0) == 2

    fun setOnLineStatus(@OnLineType status: Int) {
        mSp.putInt("com.tordatix.common.config.online.status", status)
    }

    // 1是开启
    fun setWriteList(@WriteListType status: Int){
        mSp.putInt("com.tordatix.common.config.write.list.status",status)
    }

    fun setToken(s: String?) {
        mSp.putString("com.tordatix.common.access_token", s)
    }

    fun setAgree() {
        mSp.putBoolean("com.tordatix.common.is.agree.privacy", true)
    }

    fun setConfigJson(json: String) {
        mSp.putString("com.tordatix.common.config.cache", json)
    }
}
