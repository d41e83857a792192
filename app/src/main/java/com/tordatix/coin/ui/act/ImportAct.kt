/*
 * Import-method screen: it binds ImportVM to the layout, closes on the back image, and on create
 * places a native ad inside the scroll view through AdUtil.
 */
package com.tordatix.coin.ui.act

import com.tordatix.base.BaseMVVMActivity
import com.tordatix.coin.R
import com.tordatix.coin.databinding.ActImportBinding
import com.tordatix.coin.util.AdUtil
import com.tordatix.coin.vm.ImportVM

/**
 * 导入方式
 */
class ImportAct : BaseMVVMActivity<ActImportBinding, ImportVM>() {

    override fun getContentViewId(): Int = R.layout.act_import

    override fun createViewModel(): ImportVM = ImportVM()

    override fun doDataBind() {
        binding.importVM = viewModel
    }

    override fun onCreate() {
        binding.backImage.setOnClickListener { finish() }
        AdUtil.adNative(this, binding.scrollView)
    }
}
