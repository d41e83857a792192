/*
 * Tutorial screen for importing from QQ or WeChat: the IMPORT_CAD_KEY extra picks the title and
 * the guide image, and the layout gets no bound variables.
 */
package com.tordatix.coin.ui.act

import com.tordatix.base.BaseMVVMActivity
import com.tordatix.coin.R
import com.tordatix.coin.databinding.ActImportDetailBinding
import com.tordatix.viewmodel.DefaultVM

/**
 * 导入教程，IMPORT_CAD_KEY 区分微信和QQ
 */
class ImportDetailAct : BaseMVVMActivity<ActImportDetailBinding, DefaultVM>() {

    override fun getContentViewId(): Int = R.layout.act_import_detail

    override fun createViewModel(): DefaultVM = DefaultVM()

    override fun doDataBind() {
    }

    override fun onCreate() {
        binding.backImage.setOnClickListener { finish() }
        // Only the exact value IMPORT_CAD_QQ selects QQ; a missing extra, null or any other value
        // falls to the WeChat branch.
        if (intent.getStringExtra("IMPORT_CAD_KEY") == "IMPORT_CAD_QQ") {
            binding.titleText.text = "从QQ导入"
            binding.guideImage.setImageResource(R.mipmap.icon_import_detail_qq)
        } else {
            binding.titleText.text = "从微信导入"
            binding.guideImage.setImageResource(R.mipmap.icon_import_detail_vx)
        }
    }
}
