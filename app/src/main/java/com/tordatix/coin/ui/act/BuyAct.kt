/*
 * Membership purchase screen: it binds a price list, a rights list and BuyVM into the layout,
 * closes when either the action bar back or BuyVM's back callback fires, and mirrors
 * BuyVM.isSelect onto the agreement image.
 */
package com.tordatix.coin.ui.act

import com.tordatix.base.BaseMVVMActivity
import com.tordatix.coin.R
import com.tordatix.coin.databinding.ActBuyBinding
import com.tordatix.coin.vm.BuyVM
import com.tordatix.coin.vm.RyPriceVM
import com.tordatix.coin.vm.RyRightsVM
import com.tordatix.ui.view.ActionBarAdapter

/**
 * 购买会员
 */
class BuyAct : BaseMVVMActivity<ActBuyBinding, BuyVM>() {

    override fun getContentViewId(): Int = R.layout.act_buy

    override fun createViewModel(): BuyVM = BuyVM()

    override fun doDataBind() {
        binding.priceVM = RyPriceVM()
        binding.rightsVM = RyRightsVM()
        binding.buyVM = viewModel
    }

    override fun onCreate() {
        // 支付成功并刷新用户信息后关闭
        viewModel.back = { finish() }
        with(ActionBarAdapter) {
            binding.actionBar.setBack { finish() }
        }
        // 同意会员购买协议
        binding.selectImage.setOnClickListener {
            // The model is flipped first and the view copies it, so for example false becomes true
            // and the image then shows as selected.
            viewModel.isSelect = !viewModel.isSelect
            it.isSelected = viewModel.isSelect
        }
    }
}
