/*
 * Wraps the user-account server calls and mirrors their results into the shared CommonUserVM
 * state. Each suspend call builds a request through HttpUtils and runs it on Dispatchers.IO inside
 * an async child whose Deferred is stored on the request. It parses the body with HttpManager.gson
 * and wraps everything in runCatching, so network or parse errors become a failed Result instead
 * of propagating. login copies a login response straight into the view model. refreshToken stores
 * the new token or logs the user out on 401, then calls getUserInfo to reload the profile when not
 * in audit mode and still logged in.
 */
package com.tordatix.base.utils

import com.tordatix.base.bean.token.UserTokenBean
import com.tordatix.base.bean.user.info.UserInfo
import com.tordatix.base.bean.user.login.UserLoginBean
import com.tordatix.base.constant.CommonRequestConstant
import com.tordatix.base.view.response.BaseResponse
import com.tordatix.base.view.vm.CommonUserVM
import com.tordatix.core.request.execute
import com.tordatix.core.request.getCoreService
import com.tordatix.http.HttpManager
import com.tordatix.http.HttpUtils
import com.tordatix.log.KLog
import com.tordatix.utils.time.time2Format
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response

//工具类
class UserInfoUtil {
    companion object {

        /**
         * Returns true only when the request completes and the parsed BaseResponse reports
         * isSuccess; any exception, including a null body, yields false.
         */
        suspend fun deleteUser(): Boolean {

            val mRequest = HttpUtils.post(CommonRequestConstant.URL_USER_DELETE)
            return runCatching {
                withContext(Dispatchers.IO) {
                    // 子协程中执行请求并解析响应体，Deferred 交给请求保存
                    val deferred = async {
                        val response: Response<ResponseBody> = mRequest.execute(getCoreService())
                        // Throwing here makes runCatching record a failure rather than parsing an
                        // empty response.
                        val body = response.body() ?: throw Throwable("request body is null")
                        if (BaseResponse::class.java.name == String::class.java.name) {
                            body.string() as BaseResponse<Any>
                        } else {
                            HttpManager.gson.fromJson<BaseResponse<Any>>(
                                body.string(),
                                object : TypeToken<BaseResponse<Any>>() {}.type
                            )
                        }
                    }
                    mRequest.deferred = deferred
                    deferred.await()
                }
            }.run {
                if (isSuccess) {
                    getOrNull()?.isSuccess == true
                } else {
                    false
                }
            }
        }


        /**
         * The Result is returned to the caller unchanged; the view model is refreshed only as a
         * side effect when the server code is 200.
         */
        suspend fun getUserInfo(): Result<UserInfo> {
            val mRequest = HttpUtils.get(CommonRequestConstant.URL_USER_INFO)
            return runCatching {
                withContext(Dispatchers.IO) {
                    // 子协程中执行请求并解析响应体，Deferred 交给请求保存
                    val deferred = async {
                        val response: Response<ResponseBody> = mRequest.execute(getCoreService())
                        val body = response.body() ?: throw Throwable("request body is null")
                        if (UserInfo::class.java.name == String::class.java.name) {
                            body.string() as UserInfo
                        } else {
                            HttpManager.gson.fromJson<UserInfo>(
                                body.string(),
                                object : TypeToken<UserInfo>() {}.type
                            )
                        }
                    }
                    mRequest.deferred = deferred
                    deferred.await()
                }
            }.apply {
                if (isSuccess) {
                    // getOrThrow cannot throw at this point because isSuccess was checked first.
                    if (getOrThrow().code == 200) {
                        CommonUserVM.refreshUserInfo(getOrThrow())
                    }
                }
            }
        }

        /**
         * Overwrites every login-related field; if data or user is null, token, avatar and
         * nickname become null and vipType falls back to 0.
         */
        fun login(user: UserLoginBean) {
            CommonUserVM.apply {
                isLogIn.value = true
                val u = user.data?.user
                userToken.value = user.data?.token
                userHead.value = u?.avatarUrl
                userNickName.value = u?.nickname
                vipType.value = u?.memberType ?: 0
                // Only memberType exactly 1 counts as the big VIP tier.
                isBigVip.value = u?.memberType == 1
                // expireTime is converted to a Long and formatted as yyyy-MM-dd; a missing value
                // leaves vipExpire null.
                vipExpire.value = u?.expireTime?.toLong()?.time2Format("yyyy-MM-dd")
                // memberType 1 with expireStatus 0 gives true, and memberType 0 gives false; with
                // a null user, memberType != 0 holds but expireStatus == 0 fails, so the result is
                // false.
                isVIP.value = u?.memberType != 0 && u?.expireStatus == 0
                if (BasicUtil.isAudit){
                    KLog.i("审核模式 更新状态")
                    refreshAudit()
                }
            }

        }

        suspend fun refreshToken() {
            KLog.i("刷新token")
            val mRequest = HttpUtils.get(CommonRequestConstant.URL_REFRESH_TOKEN)
            return runCatching {
                withContext(Dispatchers.IO) {
                    // 子协程中执行请求并解析响应体，Deferred 交给请求保存
                    val deferred = async {
                        val response: Response<ResponseBody> = mRequest.execute(getCoreService())
                        val body = response.body() ?: throw Throwable("request body is null")
                        if (UserTokenBean::class.java.name == String::class.java.name) {
                            body.string() as UserTokenBean
                        } else {
                            HttpManager.gson.fromJson<UserTokenBean>(
                                body.string(),
                                object : TypeToken<UserTokenBean>() {}.type
                            )
                        }
                    }
                    mRequest.deferred = deferred
                    deferred.await()
                }
            }.run {
                // A failed request leaves all state untouched.
                if (isSuccess) {
                    val token = getOrThrow()
                    if (token.code == 200) {
                        CommonUserVM.apply {
                            userToken.value = token.data?.token
                        }
                        // Runs only after the view model already holds the new token.
                        BasicInUtil.addToken()
                    }
                    // A 401 code means the account expired, so the shared user state is cleared
                    // through exit.
                    if (token.code == 401) {
                        KLog.i("账号过期,需要重新登录")
                        CommonUserVM.exit()
                    }
                    if (BasicUtil.isAudit) {
                        KLog.i("审核模式 不更新用户信息")
                        // Because run is inline, this return leaves refreshToken itself and skips
                        // the profile reload below.
                        return
                    }
                    // Checked after the 401 branch, so a user who was just logged out is not
                    // refetched.
                    if (BasicUtil.isLogin()) {
                        getUserInfo()
                    }
                }
            }

        }


    }
}
