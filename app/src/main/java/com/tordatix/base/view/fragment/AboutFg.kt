/*
 * Shows the app's about screen. doDataBind fills the view model's name, logo and version, while
 * onViewCreated wires the back button, starts a version check in the view model's scope, and hands
 * the view model callbacks for re-checking updates and for reaching the activity. A long press on
 * the logo opens DevAct.
 */
package com.tordatix.base.view.fragment

import android.content.res.Configuration
import androidx.lifecycle.viewModelScope
import com.rainy.base.R
import com.rainy.base.databinding.FgAboutBinding
import com.tordatix.base.BaseMVVMFragment
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.view.act.DevAct
import com.tordatix.base.view.vm.AboutVM
import com.tordatix.ui.view.ActionBarAdapter
import com.tordatix.ui.view.SettingItemAdapter
import com.tordatix.utils.getAppLogo
import com.tordatix.utils.getAppName
import com.tordatix.utils.getAppVersionName
import com.tordatix.utils.startAct
import com.tordatix.utils.toast
import kotlinx.coroutines.launch

open class AboutFg : BaseMVVMFragment<FgAboutBinding, AboutVM>() {

    override fun getContentViewId(): Int {
        return R.layout.fg_about
    }

    /**
     * Theme colors are read again after a configuration change because the resources may now
     * resolve to different values, and views set in code would otherwise keep the old colors.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        var mainBg = resources.getColor(R.color.main_bg_color)
        binding.root.setBackgroundColor(mainBg)
        requireActivity().window.navigationBarColor = mainBg
        // title
        binding.nameText.setTextColor(resources.getColor(R.color.action_bar_title_color))
    }

    override fun onViewCreated() {
        ActionBarAdapter.setBack(binding.actionBar) {
            requireActivity().finish()
        }
        // check version
        viewModel.viewModelScope.launch {
            // The first check passes false, so opening the screen never shows a toast; only the
            // update action passes true.
            showVersion(false)
        }

        // set update action
        viewModel.actionUpdate = {
            showVersion(true)
        }

        viewModel.actionAct = {
            requireActivity()
        }

        // dev
        binding.logoImage.setOnLongClickListener {
            startAct(DevAct::class.java)
            // Returning false leaves the long press unconsumed.
            false
        }
    }

    /**
     * When BasicUtil.checkVersion returns true, the update item gets the new-version detail text;
     * otherwise it shows the current version name, and a toast appears only when toast is true.
     */
    private suspend fun showVersion(toast: Boolean = false) {
        if (BasicUtil.checkVersion(toast, requireActivity())) {
            SettingItemAdapter.setDetail(binding.updateItem, "发现新版本")
        } else {
            SettingItemAdapter.setDetail(binding.updateItem, "已是最新版本(${getAppVersionName()})")
            if (toast) {
                toast("当前已是最新版本")
            }
        }
    }

    override fun createViewModel(): AboutVM {
        return AboutVM()
    }

    override fun doDataBind() {
        binding.viewModel = viewModel
        viewModel.appName.value = getAppName()
        viewModel.appLogo.value = getAppLogo()
        viewModel.appVersion.value = getAppVersionName()
    }
}
