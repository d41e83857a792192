/*
 * Builds a confirm dialog that either logs the user out or deletes the account, depending on
 * isClear. The confirm button runs the BasicUtil call inside a coroutine, then dismisses the
 * dialog and shows a toast with the outcome.
 */
package com.tordatix.base.view.dialog

import androidx.fragment.app.FragmentActivity
import com.rainy.base.R
import com.rainy.base.databinding.DialogExitBinding
import com.tordatix.base.utils.BasicUtil
import com.tordatix.dialog.bindDialog
import com.tordatix.utils.toast
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ExitAccountDialog {
    /**
     * isClear true means a plain logout; the default false turns the dialog into account deletion.
     */
    fun show(context: FragmentActivity,isClear : Boolean = false) {
        bindDialog<DialogExitBinding> {
            setLayout(R.layout.dialog_exit)
            setAction { binding, dialog ->
                binding.exitCancel.setOnClickListener {
                    dialog?.dismiss()
                }
                // The message is chosen once, when the dialog is built, so it always matches what
                // the confirm button does.
                binding.exitMessage.text = if(isClear){
                    "是否退出登录?"
                }else{
                    "注销后平台将清空您的所有信息,包括会员信息,账号信息等,且不可恢复,是否确认注销?"
                }
                binding.exitConfirm.setOnClickListener {
                    // A new MainScope is created on each tap, so the coroutine runs on the main
                    // dispatcher and is not bound to the dialog's lifetime.
                    MainScope().launch {
                        if(isClear){
                            BasicUtil.logout()
                            dialog?.dismiss()
                            toast("退出成功")
                            // Returning here keeps the logout path from ever reaching deleteUser.
                            return@launch
                        }
                        val result = BasicUtil.deleteUser()
                        // On both outcomes the dialog is dismissed; a false result tells the user
                        // that the account is still there.
                        if(!result){
                            dialog?.dismiss()
                            toast("注销失败")
                            return@launch
                        }
                        toast("注销成功")
                        dialog?.dismiss()
                    }
                }
            }
        }.show(context)
    }
}
