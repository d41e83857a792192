/*
 * Shows the feedback screen. doDataBind binds FeedVM and the shared CommonUserVM to the layout,
 * and onViewCreated installs the callbacks the view model uses to close the activity, reach it,
 * and open the type picker. On a configuration change, theme colors are applied again to the root,
 * the navigation bar, the three section titles and the parent container.
 */
package com.tordatix.base.view.fragment

import android.content.res.Configuration
import com.rainy.base.R
import com.rainy.base.databinding.FgFeedBinding
import com.tordatix.base.BaseMVVMFragment
import com.tordatix.base.view.dialog.FeedTypeDialog
import com.tordatix.base.view.vm.CommonUserVM
import com.tordatix.base.view.vm.FeedVM

open class FeedFg : BaseMVVMFragment<FgFeedBinding, FeedVM>() {

    override fun getContentViewId(): Int {
        return R.layout.fg_feed
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        var mainBg = resources.getColor(R.color.main_bg_color)
        binding.root.setBackgroundColor(mainBg)
        requireActivity().window.navigationBarColor = mainBg

        val actionBarTitleColor = resources.getColor(R.color.action_bar_title_color)
        binding.feedContentTitle.setTextColor(actionBarTitleColor)
        binding.feedTypeTitle.setTextColor(actionBarTitleColor)
        binding.feedContactTitle.setTextColor(actionBarTitleColor)

        val parentBg = resources.getColor(R.color.main_parent_bg_color)
        binding.feedParent.setBackgroundColor(parentBg)
    }

    override fun onViewCreated() {
        initSelectType()
        viewModel.actionBack = {
            requireActivity().finish()
        }
        viewModel.actionAct = {
            requireActivity()
        }
    }

    /**
     * Each time the view model triggers selection, a new FeedTypeDialog is shown, and the chosen
     * value is written to selectDesc so the bound layout updates.
     */
    private fun initSelectType() {
        viewModel.actionSelectType = {
            var dialog = FeedTypeDialog()
            dialog.show(requireActivity()) {
                viewModel.selectDesc.value = it
            }
        }
    }

    override fun createViewModel(): FeedVM {
        return FeedVM()
    }

    override fun doDataBind() {
        binding.viewModel = viewModel
        // CommonUserVM is assigned as a single shared instance rather than created per fragment.
        binding.userVM = CommonUserVM
    }
}
