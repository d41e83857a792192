/*
 * Drives QQ sign-in. login stores the caller's success and failure callbacks and starts the
 * Tencent SDK login, whose result comes back through onActivityResult to a shared listener. On a
 * non-empty response, getInfo puts the token and openid on the shared Tencent instance and fetches
 * the QQ profile. It then launches loginWithQQ, which posts the profile and credentials to the
 * app's server and reports the parsed UserLoginBean through the stored callbacks. init must run
 * before login, since mTencent is set only there, and each login call replaces the callbacks of
 * the previous one.
 */
package com.tordatix.qq.utils

import android.app.Application
import android.content.Intent
import android.text.TextUtils

import androidx.fragment.app.FragmentActivity

import com.google.gson.reflect.TypeToken
import com.tencent.connect.UserInfo
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.tordatix.base.bean.user.login.UserLoginBean
import com.tordatix.base.constant.CommonRequestConstant
import com.tordatix.base.utils.LoginWithCodeUtil
import com.tordatix.core.request.getCoreService
import com.tordatix.core.request.execute
import com.tordatix.http.HttpManager
import com.tordatix.http.HttpUtils
import com.tordatix.http.request.addParam
import com.tordatix.log.KLog
import com.tordatix.utils.Utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

object QQLoginHelper {
    /**
     * Set only by init; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mTencent: Tencent

    /**
     * Kept between login and the asynchronous server result; while null, outcomes are silently
     * dropped.
     */
    private var actionSuccess: ((UserLoginBean) -> Unit)? = null

    private var actionFailed: ((Throwable) -> Unit)? = null

    suspend fun loginWithQQ(
        avatar: String,
        nickname: String,
        access_token: String,
        openId: String
    ) {
        // A fresh random value for each request; the secret is computed from it together with
        // openId, so the server receives both.
        val code = LoginWithCodeUtil.generateRandomString()
        val request = HttpUtils.post(CommonRequestConstant.URL_QQ)
            .addParam("avatar", avatar)
            .addParam("nickname", nickname)
            .addParam("accessToken", access_token)
            .addParam("openId", openId)
            .addParam("type", "android")
            .addParam("random", code)
            .addParam("secret", LoginWithCodeUtil.getSecretWithQQ(code, openId))

        // Exceptions from the call, a null body or JSON parsing all become a failure result
        // instead of propagating to the caller.
        val kotlinResult = kotlin.runCatching {
            withContext(Dispatchers.IO) {
                val async = async {
                    val response = request.execute(getCoreService())
                    val body = response.body() ?: throw Throwable("request body is null")
                    val result: UserLoginBean = HttpManager.gson.fromJson<UserLoginBean>(
                        body.string(),
                        object : TypeToken<UserLoginBean>() {}.type
                    )

                    result
                }
                // Attaches the running Deferred to the request before waiting on it.
                request.deferred = async

                return@withContext async.await()
            }
        }

        kotlinResult.onSuccess {
            // Only a server code of exactly 200 counts as success; null or any other code, such as
            // 401, reaches actionFailed with the message "code is 401".
            if (it.code == null || it.code != 200) {
                actionFailed?.invoke(Throwable("code is ${it.code}"))
                return
            }
            actionSuccess?.invoke(it)
        }
        kotlinResult.onFailure {
            actionFailed?.invoke(it)
        }
    }

    /**
     * Shared by login and onActivityResult. Login errors, cancellations and empty responses are
     * only logged here, so none of them reaches actionFailed.
     */
    private val tencentLoginListener = object : IUiListener {
        override fun onComplete(response: Any?) {
            if (null == response) {
                KLog.i("返回为空,登录失败")
                return
            }
            // The SDK delivers the login result as a JSONObject; an empty object is treated the
            // same as no response.
            val jsonResponse = response as JSONObject
            if (null != jsonResponse && jsonResponse.length() == 0) {
                KLog.i("返回为空,登录失败")
                return
            }
            KLog.i("登录成功")
            getInfo(response)
        }

        override fun onError(error: UiError?) {
            KLog.i("登录失败:${error}")
        }

        override fun onCancel() {
            KLog.i("取消登录")
        }

        override fun onWarning(code: Int) {

        }
    }


    /**
     * getString throws JSONException if access_token, expires_in or openid is missing, and the
     * profile fetch starts only when all three are non-empty.
     */
    fun getInfo(response: JSONObject) {
        val accessToken = response.getString("access_token")
        val expiresIn = response.getString("expires_in")
        val openId = response.getString("openid")

        if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(expiresIn)
            && !TextUtils.isEmpty(openId)
        ) {
            mTencent.setAccessToken(accessToken, expiresIn)
            mTencent.openId = openId
            val info = UserInfo(Utils.app, mTencent.qqToken)
            info.getUserInfo(object : IUiListener {
                override fun onCancel() {
                }

                override fun onWarning(code: Int) {
                }

                override fun onComplete(response: Any?) {
                    KLog.i("user info:${response}")
                    if (null == response) {
                        KLog.i("返回为空,登录失败")
                        actionFailed?.invoke(Throwable("登录失败"))
                        return
                    }
                    val userInfoResponse = response as JSONObject
                    if (null != userInfoResponse && userInfoResponse.length() == 0) {
                        KLog.i("返回为空,登录失败")
                        actionFailed?.invoke(Throwable("登录失败"))
                        return
                    }
                    val avatar = userInfoResponse.getString("figureurl_qq")
                    val nickname = userInfoResponse.getString("nickname")
                    // The profile callback is not a coroutine, so a new main-thread scope is
                    // created to call the suspending loginWithQQ.
                    MainScope().launch {
                        loginWithQQ(avatar, nickname, accessToken, openId)
                    }

                }

                override fun onError(error: UiError?) {
                    actionFailed?.invoke(Throwable(error?.errorMessage))
                }
            })
        }
    }


    fun init(appId: String, application: Application) {
        mTencent = Tencent.createInstance(appId, application)
    }

    fun login(context: FragmentActivity, success: (UserLoginBean) -> Unit, failed: (Throwable) -> Unit) {
        KLog.i("QQ 登录")
        this.actionSuccess = success
        this.actionFailed = failed
        // The outcome arrives through the hosting activity, which must pass its results to
        // onActivityResult below.
        mTencent.login(context, "all", tencentLoginListener)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // only results for the Tencent SDK's request codes are forwarded
        if (requestCode == 10102 || requestCode == 11101) {
            Tencent.onActivityResultData(
                requestCode,
                resultCode,
                data,
                tencentLoginListener
            )
        }
    }

}
