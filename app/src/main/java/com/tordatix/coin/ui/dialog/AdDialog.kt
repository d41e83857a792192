/*
 * Shows a gate before an action, driven by the stored "GOOD" counter. When the counter is not 1,
 * it increments the counter and shows a dimmed, full-width dialog. One button plays a rewarded ad
 * and the other calls actionBuy. When the counter is 1, it shows a GoodUtil prompt instead, and
 * that prompt's callback runs actionWatch.
 */
package com.tordatix.coin.ui.dialog

import android.app.Dialog

import androidx.fragment.app.FragmentActivity

import com.tordatix.base.ktx.adReward
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.utils.GoodUtil
import com.tordatix.coin.R
import com.tordatix.coin.databinding.DialogAdBinding
import com.tordatix.dialog.bindDialog
import com.tordatix.ktx.spGetInt
import com.tordatix.ktx.spPutInt

class AdDialog {

    fun show(
        context: FragmentActivity,
        actionWatch: () -> Unit,
        actionBuy: () -> Unit
    ) {

        // From a fresh state (0) the first call shows the dialog and stores 1, and every later
        // call takes the GoodUtil branch without changing the counter.
        val num = spGetInt("GOOD", 0)
        if(num == 1){
            GoodUtil("好评鼓励一下,解锁CAD预览") {
                actionWatch.invoke()
            }.apply {
                // GoodUtil gets the activity through a lambda and is registered on that activity's
                // lifecycle.
                actionAct = { context }
            }.also {
                context.lifecycle.addObserver(it)
            }

        }else{
            spPutInt("GOOD", num + 1)
            bindDialog<DialogAdBinding> {
                layout = R.layout.dialog_ad
                dimAmount = 0.8f
                widthScale = 1f
                windowAnimations = com.rainy.qq.R.style.SheetDialogAnimation
                action = {
                    binding: DialogAdBinding, dialog: Dialog?,
                    ->
                    binding.tvSecond.setOnClickListener {

                        // The dialog closes before the ad starts, and actionWatch runs only from
                        // the reward callback.
                        dialog?.dismiss()
                        BasicUtil.adReward(context) {
                            actionWatch.invoke()
                        }
                    }
                    binding.tvFirst.setOnClickListener {

                        // Runs the purchase action first, then closes the dialog.
                        actionBuy.invoke()
                        dialog?.dismiss()
                    }
                }
            }.also {
                it.show(context)
            }

        }


    }
}
