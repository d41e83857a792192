/*
 * Wraps the WeChat SDK for login, payment and web sharing. init registers the app and must run
 * first, because api is lateinit. Each operation stores a one-shot callback in actionResp and then
 * sends its request, and handleIntent feeds WeChat's answer to onResp, which clears and runs that
 * callback. Login then exchanges the auth code for a token and user info through WechatRequest.
 */
package com.tordatix.login

import android.app.Application
import android.content.Intent
import android.graphics.BitmapFactory
import androidx.annotation.DrawableRes
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tordatix.base.bean.user.login.UserLoginBean
import com.tordatix.login.bean.WxPayBean
import com.tordatix.login.request.WXScene
import com.tordatix.login.request.WechatRequest
import com.tordatix.utils.Utils

/**
 * 微信登录、支付、分享; WeChat answers through the app's wxapi entry activities, which pass the
 * intent to handleIntent
 */
class WechatUtil {
    companion object : IWXAPIEventHandler {
        private lateinit var api: IWXAPI
        private var appId = ""
        private var secret = ""

        /** Only the latest request is answered */
        private var actionResp: ((BaseResp) -> Unit)? = null

        fun init(application: Application, appId: String, secret: String) {
            this.appId = appId
            this.secret = secret
            api = WXAPIFactory.createWXAPI(application, appId, true)
            api.registerApp(appId)
        }

        fun handleIntent(intent: Intent) = api.handleIntent(intent, this)

        override fun onReq(req: BaseReq?) {
        }

        override fun onResp(resp: BaseResp?) {
            // Responses with no pending callback are ignored, and the callback is cleared before
            // it runs, so a second response for the same request does nothing.
            val action = actionResp ?: return
            actionResp = null
            // A null response still clears the callback, so that caller is never called back.
            if (resp != null) action(resp)
        }

        /**
         * 微信登录: auth code -> access token -> user login on the backend
         */
        fun login(success: (UserLoginBean) -> Unit, failed: (Throwable) -> Unit) {
            // Only a SendAuth.Resp with ERR_OK and a non-empty code goes on to the token request;
            // anything else, including a response of another type with ERR_OK, calls failed with
            // the error code.
            actionResp = {
                val code = (it as? SendAuth.Resp)?.code
                if (it.errCode != BaseResp.ErrCode.ERR_OK || code.isNullOrEmpty()) {
                    failed(Throwable("err_code:${it.errCode}"))
                } else {
                    val request = WechatRequest()
                    // Chained: the token callback starts getUserInfo, and failed serves both
                    // steps.
                    request.getAccessToken(code, appId, secret, { token ->
                        request.getUserInfo(token, success, failed)
                    }, failed)
                }
            }
            api.sendReq(SendAuth.Req().apply {
                scope = "snsapi_userinfo"
                state = "login"
            })
        }

        /**
         * 微信支付
         */
        fun pay(bean: WxPayBean, callback: (Boolean, Throwable?) -> Unit) {
            // Any code other than ERR_OK reports false, with the code in the Throwable's message.
            actionResp = {
                if (it.errCode == BaseResp.ErrCode.ERR_OK) {
                    callback(true, null)
                } else {
                    callback(false, Throwable("err_code:${it.errCode}"))
                }
            }
            // Every PayReq field comes straight from the bean; nothing is computed or signed here.
            api.sendReq(PayReq().apply {
                appId = bean.appId
                partnerId = bean.partnerId
                prepayId = bean.prepayId
                nonceStr = bean.nonceStr
                timeStamp = bean.timeStamp
                packageValue = bean.packageValue
                sign = bean.sign
            })
        }

        /**
         * 分享网页
         */
        fun shareWeb(
            url: String,
            title: String,
            desc: String,
            @DrawableRes thumbRes: Int,
            @WXScene scene: Int,
            callback: ((Boolean) -> Unit)?
        ) {
            // callback is optional; with null, the response is still consumed.
            actionResp = { callback?.invoke(it.errCode == BaseResp.ErrCode.ERR_OK) }
            val message = WXMediaMessage(WXWebpageObject(url)).apply {
                this.title = title
                description = desc
                // The thumbnail is decoded from the drawable resource at share time through the
                // application's resources.
                setThumbImage(BitmapFactory.decodeResource(Utils.app.resources, thumbRes))
            }
            api.sendReq(SendMessageToWX.Req().apply {
                this.message = message
                this.scene = scene
            })
        }
    }
}
