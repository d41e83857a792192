/*
 * A settings row that inflates its layout through data binding and writes default icon, colors and
 * root background from resources. It starts with the line flag from setIsGone set to true. The
 * defaults are written again on each configuration change unless isUseConfigChange is false.
 */
package com.tordatix.ui.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.tordatix.ui_view.R
import com.tordatix.ui_view.databinding.ViewSettingItemBinding

class SettingItem @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {
    var binding: ViewSettingItemBinding
    /**
     * Setting this to false keeps values from the adapters across configuration changes. It cannot
     * affect the call in init, which runs before any caller can set it.
     */
    var isUseConfigChange = true

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.view_setting_item, this, true
        )
        changeTheme()
        // Runs only at construction, so a configuration change does not hide the line again.
        binding.setIsGone(true)
    }

    private fun changeTheme() {
        if (!isUseConfigChange) {
            return
        }
        binding.setIconNext(R.mipmap.view_setting_more)
        binding.setTitleColor(resources.getColor(R.color.setting_item_title_color))
        binding.setDescColor(resources.getColor(R.color.setting_item_desc_color))
        binding.setLineColor(resources.getColor(R.color.setting_item_line_color))
        // This is the same view that background_color and background_res change, so every reapply
        // overwrites them.
        binding.rlParent.setBackgroundColor(resources.getColor(R.color.main_parent_bg_color))
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        changeTheme()
    }

    companion object {
        private const val TAG = "SettingItem"
    }
}
