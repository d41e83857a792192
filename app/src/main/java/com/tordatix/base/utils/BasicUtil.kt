/*
 * Single entry point for account state, backend config and common screens. Status reads come from
 * the shared LiveData in CommonUserVM or from BaseSp, and an unset value reads as false or empty.
 * Actions are passed on to helpers such as LoginWithCodeUtil, UserInfoUtil, VersionUtil and
 * ExitAccountDialog.
 */
package com.tordatix.base.utils

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.tordatix.base.view.act.AboutAct
import com.tordatix.base.view.act.FeedAct
import com.tordatix.base.view.dialog.ExitAccountDialog
import com.tordatix.base.view.vm.CommonUserVM
import com.tordatix.basic.AppConfig
import com.tordatix.log.KLog
import com.tordatix.utils.startAct
import com.tordatix.utils.startWebAct

/**
 * 账号,配置和通用入口; ad, login and pay members are extensions in the ktx files
 */
object BasicUtil {

    /**
     * 审核模式
     */
    val isAudit: Boolean
        get() = BaseSp.isAudit()

    /**
     * Kotlin names the getter of an is-prefixed property isVIP(), which would clash on the JVM
     * with the function below, so the getter is renamed.
     */
    @get:JvmName("isVIPValue")
    val isVIP: Boolean
        get() = CommonUserVM.isVIP.value == true

    fun isVIP(): Boolean = isVIP

    /**
     * Only an explicit true counts; a null value reads as not logged in.
     */
    fun isLogin(): Boolean = CommonUserVM.isLogIn.value == true

    val isBigVip: Boolean
        get() = CommonUserVM.isBigVip.value == true

    /**
     * Empty string when no expiry value is set.
     */
    val vipExpire: String
        get() = CommonUserVM.vipExpire.value ?: ""

    /**
     * 无广告: the ad switch is closed, or VIP, or audit
     */
    @get:JvmName("isPureValue")
    val isPure: Boolean
        get() = AppConfig.isAdClose || isVIP || isAudit

    fun isPure(): Boolean = isPure

    /**
     * 已登录的用户刷新 token, otherwise a device token is fetched
     */
    val isNeedRefreshToken: Boolean
        get() = isLogin()

    fun getConfigWithKey(key: String): String = BaseSp.getConfigWithKey(key)

    // "1" 是开启
    fun isEnableConfigWithKey(key: String): Boolean = getConfigWithKey(key) == "1"

    /**
     * 设备登录, only the token is kept; action runs after the token is set
     */
    suspend fun getTokenSilence(action: (() -> Unit)? = null) {
        // action is called only from the first lambda; the trailing lambda just logs the failure
        // and returns nothing to the caller.
        LoginWithCodeUtil().loginWithCode(true, { action?.invoke() }) {
            KLog.e("get token silence failed:$it")
        }
    }

    suspend fun notifyUserInfo() {
        UserInfoUtil.getUserInfo()
    }

    suspend fun checkVersion(isShowDialog: Boolean, activity: FragmentActivity): Boolean =
        VersionUtil().hasNewVersion(isShowDialog, activity = activity)

    fun logout() {
        CommonUserVM.exit()
    }

    /**
     * 注销: the backend deletes the user, then the local user is cleared
     */
    suspend fun deleteUser(): Boolean {
        val result = UserInfoUtil.deleteUser()
        // Local state is cleared only when the backend reports success; on false, nothing local
        // changes.
        if (result) CommonUserVM.exit()
        return result
    }

    fun setVipDesc(owner: LifecycleOwner, textView: TextView) {
        CommonUserVM.registerVipDesc(owner, textView)
    }

    fun startAbout() {
        startAct(AboutAct::class.java)
    }

    fun startFeed() {
        startAct(FeedAct::class.java)
    }

    fun startPrivacy() {
        startWebAct(AppConfig.privacy, "隐私政策")
    }

    fun startAgreement() {
        startWebAct(AppConfig.agreement, "用户协议")
    }

    fun exitAccount(context: FragmentActivity, isClear: Boolean) {
        ExitAccountDialog().show(context, isClear)
    }

    fun showComment(context: FragmentActivity, desc: String? = null, action: (() -> Unit)? = null) {
        AppStoreUtil().showDialog(context, desc, action)
    }

    fun launchAppDetail(): Boolean = AppStoreUtil().launchAppDetail()
}
