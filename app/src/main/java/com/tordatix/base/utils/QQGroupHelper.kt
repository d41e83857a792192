/*
 * Opens QQ's join-group screen through a deep link that carries the group key, and shows a toast
 * if no installed app can handle it.
 */
package com.tordatix.base.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.tordatix.utils.Utils
import com.tordatix.utils.toast

class QQGroupHelper {

    companion object {

        /**
         * 添加qq群
         */
        fun joinQQGroup(context: Context? = null, key: String) {
            val intent = Intent()
            // The key is appended without encoding as the k parameter inside the already-encoded
            // inner URL.
            intent.data =
                Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D$key");
            try {
                if (context == null) {
                    // Starting from the application context outside an Activity requires the
                    // new-task flag.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    Utils.app.startActivity(intent)
                } else {
                    context.startActivity(intent)
                }
            } catch (e: Exception) {
                // 未安装手Q或安装的版本不支持
                toast("未安装手Q或安装的版本不支持")
            }
        }
    }
}
