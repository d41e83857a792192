/*
 * Adds BasicUtil extensions that start a WeChat payment and share a web page through WechatUtil.
 * Payment posts the member type id with payWay 1 on the IO dispatcher, parses the response body
 * into a PayBean, then passes its pay fields to WechatUtil.pay and reports the outcome through the
 * success or failed callbacks. Sharing forwards its arguments unchanged, with the chat-session
 * scene as the default.
 */
package com.tordatix.login.ktx

import androidx.annotation.DrawableRes
import com.tordatix.base.bean.price.PayBean
import com.tordatix.base.constant.CommonRequestConstant
import com.tordatix.base.utils.BasicUtil
import com.tordatix.core.request.execute
import com.tordatix.core.request.getCoreService
import com.tordatix.http.HttpManager
import com.tordatix.http.HttpUtils
import com.tordatix.http.request.addParam
import com.tordatix.login.WechatUtil
import com.tordatix.login.bean.WxPayBean
import com.tordatix.login.request.WXScene
import com.google.gson.reflect.TypeToken
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

/**
 * Request, parsing and missing-data errors go to failed, while the payment result comes from
 * WechatUtil.pay's callback.
 */
suspend fun BasicUtil.payWechat(
    id: Int,
    success: () -> Unit,
    failed: (Throwable) -> Unit
) {
    val request = HttpUtils.post(CommonRequestConstant.URL_PAY)
        .addParam("memTypeId", id)
        .addParam("payWay", 1)
    runCatching {
        withContext(Dispatchers.IO) {
            val deferred = async {
                // A response without a body throws here, and runCatching turns that into a call to
                // failed.
                val body: ResponseBody = request.execute(getCoreService()).body()
                    ?: throw Throwable("request body is null")
                // A String result is the raw body, anything else is parsed as JSON
                if (PayBean::class.java.name == String::class.java.name) {
                    body.string() as PayBean
                } else {
                    HttpManager.gson.fromJson<PayBean>(body.string(), object : TypeToken<PayBean>() {}.type)
                }
            }
            // The deferred is stored on the request before awaiting, so code holding the request
            // can reach the running call.
            request.deferred = deferred
            deferred.await()
        }
    }.onFailure {
        failed(it)
    }.onSuccess {
        // A missing data or pay object is a failure; no payment is started.
        val pay = it.data?.pay ?: return@onSuccess failed(Throwable("pay data is null"))
        WechatUtil.pay(
            WxPayBean(
                pay?.appid,
                pay?.partnerid,
                pay?.prepayid,
                pay?.noncestr,
                pay?.timestamp,
                pay?.`package`,
                pay?.sign
            )
        ) { isSuccess, e ->
            if (isSuccess) {
                success()
            } else {
                // A failed payment that reports no error still gets a Throwable, so failed always
                // receives one.
                failed(e ?: Throwable("pay failed"))
            }
        }
    }
}

/**
 * 分享web url
 */
fun BasicUtil.shareWechatUrl(
    url: String,
    title: String,
    desc: String,
    @DrawableRes thumbRes: Int,
    @WXScene scene: Int = SendMessageToWX.Req.WXSceneSession,
    callback: ((Boolean) -> Unit)? = null
) {
    // The callback may be null, so callers can ignore the share result.
    WechatUtil.shareWeb(
        url,
        title,
        desc,
        thumbRes,
        scene,
        callback
    )
}
