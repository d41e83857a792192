/*
 * Keeps the signed-in user's login flag, membership state, avatar, token and nickname as app-wide
 * LiveData, each seeded from a stored value when the object is first used. Forever-observers write
 * each change back to storage. While BasicUtil.isAudit is set, every value except the token skips
 * that write, and token changes also go to BasicInUtil.addToken. refreshUserInfo maps a server
 * UserInfo onto these values and exit resets them; both then call refreshAudit in audit mode, so
 * the audit VIP state overrides them. registerVipDesc keeps a TextView's membership line in step
 * with login and VIP changes.
 */
package com.tordatix.base.view.vm

import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.tordatix.base.BaseViewModel
import com.tordatix.base.bean.user.info.Data
import com.tordatix.base.bean.user.info.UserInfo
import com.tordatix.base.utils.BasicInUtil
import com.tordatix.base.utils.BasicUtil
import com.tordatix.ktx.spGetBoolean
import com.tordatix.ktx.spGetInt
import com.tordatix.ktx.spGetString
import com.tordatix.ktx.spPutBoolean
import com.tordatix.ktx.spPutInt
import com.tordatix.ktx.spPutString
import com.tordatix.log.KLog
import com.tordatix.utils.time.time2Format

import kotlinx.coroutines.launch

object CommonUserVM : BaseViewModel() {
    val isLogIn: MutableLiveData<Boolean> = MutableLiveData(spGetBoolean("com.tordatix.common_user_is_login", false))
    val isVIP: MutableLiveData<Boolean> = MutableLiveData(spGetBoolean("com.tordatix.common_user_is_vip", false))
    val vipExpire: MutableLiveData<String> = MutableLiveData(spGetString("com.tordatix.common_user_is_vip_expireTime", ""))
    val vipType: MutableLiveData<Int> = MutableLiveData(spGetInt("com.tordatix.common_user_is_vip_type", 0))
    val isBigVip: MutableLiveData<Boolean> = MutableLiveData(spGetBoolean("com.tordatix.common_user_is_vip_big", false))

    val userHead: MutableLiveData<String> = MutableLiveData(spGetString("com.tordatix.common_user_head", ""))
    val userToken: MutableLiveData<String> = MutableLiveData(spGetString("com.tordatix.common_user_token", ""))
    val userNickName: MutableLiveData<String> = MutableLiveData(spGetString("com.tordatix.common_user_nick_name", "未登录"))

    init {
        // observeForever has no owner, so these observers last as long as this object; each also
        // fires at once with the seeded value.
        isLogIn.observeForever {
            if (BasicUtil.isAudit) return@observeForever
            spPutBoolean("com.tordatix.common_user_is_login", it)
        }

        isVIP.observeForever {
            if (BasicUtil.isAudit) return@observeForever
            spPutBoolean("com.tordatix.common_user_is_vip", it)
        }

        vipExpire.observeForever {
            if (BasicUtil.isAudit) return@observeForever
            // Null is skipped here because refreshUserInfo sets null when the response has no data
            // or no expiry.
            if (it != null) spPutString("com.tordatix.common_user_is_vip_expireTime", it)
        }

        vipType.observeForever {
            if (BasicUtil.isAudit) return@observeForever
            spPutInt("com.tordatix.common_user_is_vip_type", it)
        }

        isBigVip.observeForever {
            if (BasicUtil.isAudit) return@observeForever
            spPutBoolean("com.tordatix.common_user_is_vip_big", it)
        }

        userHead.observeForever {
            if (BasicUtil.isAudit) return@observeForever
            if (it != null) spPutString("com.tordatix.common_user_head", it)
        }

        // The token is persisted even in audit mode
        userToken.observeForever {
            if (it != null) {
                spPutString("com.tordatix.common_user_token", it)
                BasicInUtil.addToken(it)
            }
        }

        userNickName.observeForever {
            if (BasicUtil.isAudit) return@observeForever
            if (it != null) spPutString("com.tordatix.common_user_nick_name", it)
        }
    }

    /**
     * Both observers are removed with the owner's lifecycle. The text itself is read from
     * BasicUtil flags, not from the values observed here.
     */
    fun registerVipDesc(owner: LifecycleOwner, textView: TextView) {

        isLogIn.observe(owner){
            textView.setVipDesc()
        }

        isVIP.observe(owner){
            textView.setVipDesc()
        }

    }

    /**
     * Checks run in order: logged out, then VIP (big VIP before expiry date), then non-VIP, then
     * audit. For example, logged in, VIP, not big VIP and not audit shows the expiry text.
     */
    private fun TextView.setVipDesc(){

        if(!BasicUtil.isLogin()){
            text = "登录后即可体验更多功能"
            return
        }

        if(BasicUtil.isVIP && !BasicUtil.isAudit){
            if(BasicUtil.isBigVip){
                text = "尊享高级会员"
                return
            }

            text = "有效期:${BasicUtil.vipExpire}"
            return
        }

        if(!BasicUtil.isVIP && !BasicUtil.isAudit){
            text = "开通会员，解锁全部功能"
            return
        }

        if(BasicUtil.isAudit){
            text = "快来体验功能吧"
        }

    }

    // In audit mode the user is shown as a VIP whose membership runs ten days from now
    fun refreshAudit() {
        // 1000*60*60*24*10 is 864,000,000 ms and fits in Int before being added to the Long time.
        vipExpire.value = (System.currentTimeMillis() + 1000 * 60 * 60 * 24 * 10).time2Format("yyyy-MM-dd")
        vipType.value = 1
        isVIP.value = true
    }

    fun exit() {
        BasicInUtil.removeToken()

        userHead.value = ""
        // Setting an empty token runs its observer, which stores "" and passes it to
        // BasicInUtil.addToken.
        userToken.value = ""
        userNickName.value = "未登录"

        isVIP.value = false
        vipType.value = 0

        isLogIn.value = false

        if (BasicUtil.isAudit) {
            KLog.i("审核模式 更新状态")
            refreshAudit()
        }

        // After the reset, a new token is fetched in the background on viewModelScope.
        viewModelScope.launch {
            BasicUtil.getTokenSilence()
        }
    }

    fun refreshUserInfo(info: UserInfo) {

        val data: Data? = info.data
        userHead.value = data?.avatarUrl
        userNickName.value = data?.nickname
        vipExpire.value = data?.expireTime?.toLong()?.time2Format("yyyy-MM-dd")
        vipType.value = data?.memberType ?: 0

        // memberType 1 marks a big VIP. If data is null, memberType != 0 is true but expireStatus
        // == 0 is false, so isVIP becomes false.
        isBigVip.value = data?.memberType == 1
        isVIP.value = data?.memberType != 0 && data?.expireStatus == 0

        if (BasicUtil.isAudit) {
            KLog.i("审核模式 更新状态")
            refreshAudit()
        }
    }

    /**
     * Reads storage directly, not the userToken LiveData.
     */
    fun getUserToken(): String {
        return spGetString("com.tordatix.common_user_token", "")
    }
}
