/*
 * Extension functions on BasicUtil start a login: the QQ and WeChat variants forward to their
 * helpers, store the returned user through UserInfoUtil.login before calling the caller's success
 * callback, and pass errors straight to failed. startLogInAct opens LogInAct and passes its
 * appearance options as intent extras.
 */
package com.tordatix.login.ktx

import androidx.fragment.app.FragmentActivity
import com.tordatix.base.bean.user.login.UserLoginBean
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.utils.UserInfoUtil
import com.tordatix.log.KLog
import com.tordatix.login.WechatUtil
import com.tordatix.login.act.LogInAct
import com.tordatix.qq.utils.QQLoginHelper
import com.tordatix.utils.startAct

fun BasicUtil.loginWithQQ(context: FragmentActivity, success: (UserLoginBean) -> Unit, failed: (Throwable) -> Unit) {
    QQLoginHelper.login(context, {
        KLog.i("微信登录成功 $it")
        // The user is stored before success runs, so the callback already sees a logged-in state.
        UserInfoUtil.login(it)
        success.invoke(it)
    }, {
        KLog.i("微信登录失败:$it")
        failed.invoke(it)
    })
}

fun BasicUtil.loginWithWechat(success: (UserLoginBean) -> Unit, failed: (Throwable) -> Unit) {
    WechatUtil.login({
        KLog.i("微信登录成功 $it")
        UserInfoUtil.login(it)
        success.invoke(it)
    }, {
        KLog.i("微信登录失败:$it")
        failed.invoke(it)
    })
}

fun BasicUtil.startLogInAct(isNight: Boolean = true,
                        firstColor: String? = null,
                        secondColor: String? = null,
                        bgRes: Int? = -1,
                        goneQQ: Boolean = false,
                        // callers pass it; the login screen closes itself after a login
                        isFinish: Boolean = false
) {
    // These extra keys have to match the ones LogInAct reads; bgRes is passed as a nullable Int
    // that defaults to -1.
    startAct(LogInAct::class.java) {
        putExtra("NIGHT", isNight)
        putExtra("INTENT_COLOR_FIRST", firstColor)
        putExtra("INTENT_COLOR_SECOND", secondColor)
        putExtra("INTENT_BG_RES", bgRes)
        putExtra("INTENT_GONE_QQ", goneQQ)
    }
}
