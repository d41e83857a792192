/*
 * Builds and shows a privacy consent dialog from dialog_privacy. The body text is put together
 * from plain and clickable pieces. Each of the two buttons closes the dialog and passes the choice
 * to agree or disagree.
 */
package com.tordatix.base.view.dialog

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.rainy.base.R
import com.tordatix.base.utils.BasicUtil
import com.tordatix.databinding.textView.TextViewBindingAdapter
import com.tordatix.utils.appName

/**
 * 隐私政策弹窗:不能返回或点外部关闭,只能同意或不同意;两个链接打开用户协议与隐私政策页面
 */
class PrivacyDialog {
    fun show(activity: FragmentActivity, agree: () -> Unit, disagree: () -> Unit) {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_privacy, null)
        // setCancelable(false) blocks both the back key and taps outside, so only the two buttons
        // close the dialog.
        val dialog = AlertDialog.Builder(activity).setView(view).setCancelable(false).create()
        val content = view.findViewById<TextView>(R.id.tv_privacy_content)
        // 链接取追加时的文字颜色: 用主题色与正文区分, 追加后恢复正文颜色
        val textColor = content.currentTextColor
        content.setTextColor(ContextCompat.getColor(activity, R.color.purple_500))
        // Pieces given a lambda become clickable and open the agreement or privacy page through
        // BasicUtil.
        with(TextViewBindingAdapter) {
            content.append("感谢您使用${appName}!使用前请仔细阅读")
            content.append("《用户协议》") { BasicUtil.startAgreement() }
            content.append("和")
            content.append("《隐私政策》") { BasicUtil.startPrivacy() }
            content.append(",了解我们如何收集和使用您的信息。点击“同意”即表示您已阅读并同意上述协议。")
        }
        content.setTextColor(textColor)
        view.findViewById<View>(R.id.tv_privacy_agree).setOnClickListener {
            dialog.dismiss()
            agree()
        }
        view.findViewById<View>(R.id.tv_privacy_disagree).setOnClickListener {
            dialog.dismiss()
            disagree()
        }
        // Shown only after the text and both listeners are in place.
        dialog.show()
    }
}
