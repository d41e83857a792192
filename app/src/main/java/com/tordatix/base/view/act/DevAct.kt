/*
 * Developer info screen: doDataBind fills three setting rows with the device id, the app channel
 * from AppConfig and a city. The layout and the DefaultVM come from the base activity through
 * getContentViewId and createViewModel.
 */
package com.tordatix.base.view.act

import android.content.ClipData
import android.content.ClipboardManager
import com.rainy.base.R
import com.rainy.base.databinding.ActDevBinding
import com.tordatix.base.BaseMVVMActivity
import com.tordatix.basic.AppConfig
import com.tordatix.ktx.spGetString
import com.tordatix.ui.view.SettingItemAdapter
import com.tordatix.utils.Utils
import com.tordatix.utils.toast
import com.tordatix.viewmodel.DefaultVM

class DevAct : BaseMVVMActivity<ActDevBinding, DefaultVM>() {
    override fun getContentViewId(): Int = R.layout.act_dev

    override fun createViewModel(): DefaultVM = DefaultVM()

    override fun onCreate() {
    }

    override fun doDataBind() {
        // Shows the device id and copies it to the clipboard on tap; the id is read again at click
        // time rather than cached. Qualified: Activity's own getDeviceId() (API 34) would shadow it.
        with(binding.deviceIdItem) {
            SettingItemAdapter.setDetail(this, com.tordatix.utils.getDeviceId())
            setOnClickListener {
                val clipboard = Utils.getApp().getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("code",com.tordatix.utils.getDeviceId())
                clipboard.setPrimaryClip(clip)
                toast("已复制设备号")
            }
        }
        with(binding.channelItem){
            SettingItemAdapter.setDetail(this,AppConfig.channel)
        }
        with(binding){
            // The manual city is read from shared preferences under a fixed key and is used only
            // as a fallback.
            val cityManual = spGetString("com.tordatix.common.config.user.city")
            val cityNet = AppConfig.dev.city
            // The network city wins when it is not empty. For example, cityNet "" with a stored
            // "Paris" shows "Paris", while cityNet "Rome" shows "Rome" whatever is stored.
            SettingItemAdapter.setDetail(cityItem,cityNet.ifEmpty {
                cityManual
            })
        }
    }
}
