/*
 * Sends the user to this app's store listing and shows a rating dialog that can lead there.
 * launchAppDetail builds a market details intent and pins it to the channel's store package when
 * that store is installed. The dialog's store button closes the dialog and then calls
 * launchAppDetail.
 */
package com.tordatix.base.utils

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.rainy.base.R
import com.rainy.base.databinding.DialogCommentBinding
import com.tordatix.basic.AppConfig
import com.tordatix.dialog.bindDialog
import com.tordatix.log.KLog
import com.tordatix.utils.Utils
import com.tordatix.utils.isInstall

class AppStoreUtil {

    fun launchAppDetail(
        packageName: String = Utils.getApp().packageName,
        channel: String = AppConfig.channel,
    ): Boolean {
        // An unknown channel maps to an empty name. That skips setPackage and leaves the market
        // URI to whichever app the system resolves.
        val storePackageName = channelMap[channel] ?: ""
        val uri = Uri.parse("market://details?id=$packageName")
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            // Needed because the activity is started from the application context, not from an
            // activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // 自定义应用商店
            if (storePackageName.isNotEmpty() && isInstall(storePackageName)) {
                setPackage(storePackageName)
            }
        }
        KLog.i("goto AppStore name:$packageName channel:$channel storePackageName:$storePackageName")
        // Returns false instead of throwing when the start fails, for example when no installed
        // app handles the market URI.
        return kotlin.runCatching { Utils.getApp().startActivity(intent) }.isSuccess
    }

    fun showDialog(context: FragmentActivity, desc: String? = null, action: (()->Unit)? = null) {
        bindDialog<DialogCommentBinding> {
            setLayout(R.layout.dialog_comment)
            setWidthScale(0.8f)
            // Together with the next line, this means the dialog closes only through its buttons.
            setCanceledOnTouchOutside(false)
            setCanceledOnBackPressed(false)
            setAction { dataBind, dialog ->
                if (!TextUtils.isEmpty(desc)){
                    dataBind.tvDesc.text = desc
                }
                dataBind.btnCancel.setOnClickListener { dialog?.dismiss() }
                dataBind.btnFeedback.setOnClickListener { dialog?.dismiss(); BasicUtil.startFeed() }
                dataBind.btnGoStore.setOnClickListener {
                    dialog?.dismiss()
                    launchAppDetail()
                    // Runs after the launch attempt whatever its outcome, because
                    // launchAppDetail's return value is ignored here.
                    action?.invoke()
                }
            }
        }.show(context)
    }

    private val channelMap = hashMapOf(
        "xiaomi" to "com.xiaomi.market",
        "huawei" to "com.huawei.appmarket",
        "vivo" to "com.bbk.appstore",
        "oppo" to "com.oppo.market",
        "qq" to "com.tencent.android.qqdownloader",
        "baidu" to "com.baidu.appsearch",
    )
}
