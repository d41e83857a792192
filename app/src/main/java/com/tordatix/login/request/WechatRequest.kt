/*
 * Runs two login network calls, each in a new MainScope coroutine, and reports results through
 * success or failed callbacks on the main dispatcher. getAccessToken sends a GET to the access
 * token endpoint with an authorization code, app id and secret, and yields a WXTokenBean.
 * getUserInfo takes such a bean, posts its access token and open id to the app's backend, and
 * yields a UserLoginBean.
 */
package com.tordatix.login.request

import android.util.Log
import com.tordatix.base.bean.user.login.UserLoginBean
import com.tordatix.base.constant.CommonRequestConstant
import com.tordatix.core.request.asResponse
import com.tordatix.http.HttpUtils
import com.tordatix.http.request.addParam
import com.tordatix.login.bean.WXTokenBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WechatRequest {
    companion object {
        private const val TAG = "WechatRequest"
        private const val WX_LOGIN_API = "https://api.weixin.qq.com/sns/oauth2/access_token"
        private const val WX_USER_INFO_API = "https://api.weixin.qq.com/sns/userinfo"
        /**
         * Compared with expires_in to decide whether a token response counts as success; any other
         * value goes to the failed path.
         */
        private const val WX_LOGIN_SUCCESS = 7200
    }

    /**
     * 微信登录请求 access_token
     */
    fun getAccessToken(
        code: String,
        appid: String,
        secret: String,
        success: (WXTokenBean) -> Unit,
        failed: (Throwable) -> Unit
    ) {
        MainScope().launch {
            val request = HttpUtils.get(WX_LOGIN_API)
                .addParam("appid", appid)
                .addParam("secret", secret)
                .addParam("grant_type", "authorization_code")
                .addParam("code", code)
            // runCatching sends exceptions thrown by asResponse, such as network or parsing
            // errors, to onFailure, so callers get them through failed.
            runCatching {
                request.asResponse<WXTokenBean>()
            }.onSuccess {
                Log.d(TAG, "get access token :${it}")
                // A valid token response carries the standard 7200 second lifetime
                if (it.expires_in == WX_LOGIN_SUCCESS) {
                    withContext(Dispatchers.Main) {
                        success(it)
                    }
                } else {
                    Log.d(TAG, "get access token failed: 错误码:${it.errcode} ${it.errmsg}")
                    withContext(Dispatchers.Main) {
                        // The error code is wrapped in a plain Throwable, so both failure paths
                        // use the same callback type.
                        failed(Throwable("err_code:${it.errcode}"))
                    }
                }
            }.onFailure {
                Log.d(TAG, "get access token failed:${it}")
                withContext(Dispatchers.Main) {
                    failed(it)
                }
            }
        }
    }

    /**
     * 微信登录请求 用户信息
     */
    fun getUserInfo(
        wxTokenBean: WXTokenBean,
        success: (UserLoginBean) -> Unit,
        failed: (Throwable) -> Unit
    ) {
        MainScope().launch {
            val request = HttpUtils.post(CommonRequestConstant.URL_WECHAT)
                .addParam("accessToken", wxTokenBean.access_token ?: "")
                .addParam("openId", wxTokenBean.openid ?: "")
                .addParam("type", "android")
            runCatching {
                request.asResponse<UserLoginBean>()
            }.onSuccess {
                withContext(Dispatchers.Main) {
                    success(it)
                }
            }.onFailure {
                Log.d(TAG, "get user info failed:${it}")
                withContext(Dispatchers.Main) {
                    failed(it)
                }
            }
        }
    }

}
