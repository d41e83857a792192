/*
 * Fragment that binds MainVM and CommonUserVM into fg_main, then, after the view is created, lets
 * AdUtil either fill or hide the adScroll container.
 */
package com.tordatix.coin.ui.fg

import com.tordatix.base.BaseMVVMFragment
import com.tordatix.base.view.vm.CommonUserVM
import com.tordatix.coin.R
import com.tordatix.coin.databinding.FgMainBinding
import com.tordatix.coin.util.AdUtil
import com.tordatix.coin.vm.MainVM

class MainFg : BaseMVVMFragment<FgMainBinding, MainVM>() {

    override fun getContentViewId(): Int {
        return R.layout.fg_main
    }

    override fun createViewModel(): MainVM {
        // actionAct is assigned as the view model is built, so it is set as soon as the instance
        // exists.
        return MainVM().apply {
            actionAct = { requireActivity() }
        }
    }

    override fun doDataBind() {
        binding.vm = viewModel
        binding.user = CommonUserVM
    }

    override fun onViewCreated() {
        setAd()
    }

    private fun setAd() {
        AdUtil.adNative(requireActivity(), binding.adScroll)
    }

}
