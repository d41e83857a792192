/*
 * Fragment that binds DrawVM and the shared CommonUserVM into the fg_draw layout. Once the view
 * exists, it gives the view model a supplier for the host activity, paints the root background and
 * fills the VIP description. The supplier must be set here before any logout or delete click,
 * because DrawVM reads its lateinit actionAct only then.
 */
package com.tordatix.coin.ui.fg

import android.graphics.Color
import android.graphics.drawable.GradientDrawable

import com.tordatix.base.BaseMVVMFragment
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.view.vm.CommonUserVM
import com.tordatix.coin.R
import com.tordatix.coin.databinding.FgDrawBinding
import com.tordatix.coin.vm.DrawVM
import com.tordatix.utils.dp2px

class DrawFg : BaseMVVMFragment<FgDrawBinding, DrawVM>() {

    override fun getContentViewId(): Int {
        return R.layout.fg_draw
    }

    override fun createViewModel(): DrawVM {
        return DrawVM()
    }

    private fun setParentBg() {
        binding.run {
            rootLayout.background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(Color.parseColor("#FF222222"), Color.parseColor("#FF222222"))
            ).apply {
                // Radius pairs run top-left, top-right, bottom-right, bottom-left, so only the
                // right-hand corners get 50 dp. Both gradient stops share one color, so the fill
                // is flat.
                cornerRadii = floatArrayOf(
                    0f.dp2px(),
                    0f.dp2px(),
                    50f.dp2px(),
                    50f.dp2px(),
                    50f.dp2px(),
                    50f.dp2px(),
                    0f.dp2px(),
                    0f.dp2px()
                )
            }
        }
    }

    override fun doDataBind() {
        binding.drawVM = viewModel
        binding.commonUserVM = CommonUserVM
    }

    override fun onViewCreated() {
        viewModel.actionAct = { requireActivity() }
        setParentBg()
        BasicUtil.setVipDesc(this, binding.tvVipDesc)
    }

}
