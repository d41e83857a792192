/*
 * Manages the Authorization header held by HttpConfig and passes token refresh on to UserInfoUtil.
 */
package com.tordatix.base.utils

import android.text.TextUtils
import com.tordatix.base.view.vm.CommonUserVM
import com.tordatix.http.HttpConfig

internal object BasicInUtil {

    // 刷新token
    internal suspend fun refreshToken() {
        UserInfoUtil.refreshToken()
    }

    fun removeToken(): HttpConfig {
        return HttpConfig.removeHead("Authorization")
    }

    fun addToken(token: String? = null) {
        // A null or empty argument falls back to the user token held by CommonUserVM. If that is
        // empty too, no header is added and any existing one is left as it is.
        if (TextUtils.isEmpty(token)) {
            val uToken = CommonUserVM.userToken.value
            if (!TextUtils.isEmpty(uToken)) {
                // The header value has the form Bearer <token>.
                HttpConfig.addHeard("Authorization","Bearer $uToken")
            }
        } else {
            HttpConfig.addHeard("Authorization","Bearer $token")
        }
    }
}
