/*
 * Shows a login screen where WeChat and QQ login only work once the user has ticked the agreement
 * box. onCreate styles the screen from intent extras and fills the view model with the app name,
 * logo and version for data binding. It also builds the agreement text with clickable links and
 * wires up the buttons. The isSelect flag, flipped by the tick image, is shared by both login
 * click handlers. A successful login closes the activity, and activity results are handed to
 * QQLoginHelper.
 */
package com.tordatix.login.act

import android.content.Intent
import android.graphics.Color
import com.rainy.login.R
import com.rainy.login.databinding.ActLoginWechatBinding
import com.tordatix.base.BaseMVVMActivity
import com.tordatix.base.utils.BasicUtil
import com.tordatix.databinding.textView.TextViewBindingAdapter
import com.tordatix.databinding.view.gone
import com.tordatix.databinding.view.setBgColors
import com.tordatix.log.KLog
import com.tordatix.login.ktx.loginWithQQ
import com.tordatix.login.ktx.loginWithWechat
import com.tordatix.login.vm.LogInWechatVM
import com.tordatix.qq.utils.QQLoginHelper
import com.tordatix.utils.appLogo
import com.tordatix.utils.appName
import com.tordatix.utils.appVersionName
import com.tordatix.utils.toast

class LogInAct : BaseMVVMActivity<ActLoginWechatBinding, LogInWechatVM>() {

    /**
     * Keys for the intent extras read by changeTheme and loginWithQQ.
     */
    companion object {
        /** 是否是夜间模式 */
        const val INTENT_NIGHT = "NIGHT"

        /** 背景渐变颜色1 */
        const val INTENT_COLOR_FIRST = "INTENT_COLOR_FIRST"

        /** 背景渐变颜色2 */
        const val INTENT_COLOR_SECOND = "INTENT_COLOR_SECOND"

        /** 背景 资源类 */
        const val INTENT_BG_RES = "INTENT_BG_RES"

        /** 是否隐藏QQ登录 */
        const val INTENT_GONE_QQ = "INTENT_GONE_QQ"
    }

    /**
     * Agreement consent; it starts false, so a fresh screen always needs the tick before either
     * login proceeds.
     */
    private var isSelect = false

    override fun doDataBind() = binding.setViewModel(viewModel)

    override fun getContentViewId() = R.layout.act_login_wechat

    override fun onCreate() {
        changeTheme()
        setAppInfo()
        // 同意用户协议
        agreeUserAgreement()
        // 微信登录
        loginWithWechat()
        // QQ登录
        loginWithQQ()

        binding.loginClose.setOnClickListener { finish() }
    }

    /** 修改主题 */
    private fun changeTheme() {
        // Night mode is assumed when the extra is absent; only an explicit false switches to black
        // text and the light gradient.
        if (!intent.getBooleanExtra(INTENT_NIGHT, true)) {
            // 改变文字颜色
            binding.loginAgreement.setTextColor(Color.BLACK)
            binding.loginClose.setTextColor(Color.BLACK)
            binding.loginName.setTextColor(Color.BLACK)
            // 背景
            binding.rootLayout.setBgColors("#FFECFBF7", "#FFFCF6E7")
            binding.loginBg.gone(true)
        }

        // This runs after the night block, so a custom colour or resource given here replaces the
        // light gradient set above.
        val first = intent.getStringExtra(INTENT_COLOR_FIRST)
        val second = intent.getStringExtra(INTENT_COLOR_SECOND)
        val bgRes = intent.getIntExtra(INTENT_BG_RES, -1)
        // Colours win over bgRes: with first set and bgRes also set, the resource is ignored.
        // First alone gives a solid colour, and Color.parseColor throws IllegalArgumentException
        // for a string it cannot parse.
        if (!first.isNullOrEmpty()) {
            binding.loginBg.gone(true)
            if (!second.isNullOrEmpty()) {
                // 渐变背景颜色
                binding.rootLayout.setBgColors(first, second)
            } else {
                binding.rootLayout.setBackgroundColor(Color.parseColor(first))
            }
        } else if (bgRes != -1) {
            KLog.i("设置背景")
            // -1 marks a missing resource; the view is shown again because the night block may
            // already have hidden it.
            binding.loginBg.gone(false)
            binding.loginBg.setBackgroundResource(bgRes)
        }
    }

    /** 同意用户协议 */
    private fun agreeUserAgreement() {
        // with brings the adapter's append overloads into scope; the overload taking a lambda
        // makes that span run it when clicked.
        with(TextViewBindingAdapter) {
            binding.loginAgreement.append("我已阅读并同意")
            binding.loginAgreement.append("《用户协议》") { BasicUtil.startAgreement() }
            binding.loginAgreement.append("和")
            binding.loginAgreement.append("《隐私政策》") { BasicUtil.startPrivacy() }
        }

        // The image and the flag change together, so the icon always matches isSelect.
        binding.loginTick.setOnClickListener {
            if (isSelect) {
                binding.loginTick.setImageResource(R.drawable.ic_wechat_login_un_select)
            } else {
                binding.loginTick.setImageResource(R.drawable.ic_wechat_login_select)
            }
            isSelect = !isSelect
        }
    }

    /**
     * 设置App信息
     */
    private fun setAppInfo() {
        viewModel.appName.value = appName
        viewModel.appLogo.value = appLogo
        viewModel.appVersion.value = appVersionName
    }

    /**
     * 微信登录
     */
    private fun loginWithWechat() {
        binding.loginWechat.setOnClickListener {
            if (!isSelect) {
                toast("请同意隐私政策和用户协议")
                return@setOnClickListener
            }

            BasicUtil.loginWithWechat({
                toast("登录成功")
                finish()
            }) {
                toast("登录失败")
            }
        }
    }

    /**
     * QQ登录
     */
    private fun loginWithQQ() {
        // The QQ button stays visible unless the caller passes true.
        binding.loginQq.gone(intent.getBooleanExtra(INTENT_GONE_QQ, false))
        binding.loginQq.setOnClickListener {
            if (!isSelect) {
                toast("请同意隐私政策和用户协议")
                return@setOnClickListener
            }

            // The activity is passed in for the QQ flow, whose result comes back through
            // onActivityResult.
            BasicUtil.loginWithQQ(this, {
                toast("登录成功")
                finish()
            }) {
                toast("登录失败")
            }
        }
    }

    override fun createViewModel() = LogInWechatVM()

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The helper gets the result before the base class handles it.
        QQLoginHelper.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }
}
