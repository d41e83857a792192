/*
 * Inflates the action-bar layout into this LinearLayout through data binding and writes a default
 * title color and back icon into the binding. The same defaults are written again on every
 * configuration change, so the color is re-read from the resources as they stand after the change.
 */
package com.tordatix.ui.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.tordatix.ui_view.R
import com.tordatix.ui_view.databinding.ViewActionBarBinding

class ActionBar @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {
    var binding: ViewActionBarBinding

    init {
        // Passing true attaches the inflated layout as this view's child, and binding must be
        // assigned here before changeTheme reads it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_action_bar, this, true)
        changeTheme()
    }

    private fun changeTheme() {
        binding.setTitleColor(resources.getColor(R.color.action_bar_title_color))
        binding.setIcon(R.mipmap.view_action_back)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        changeTheme()
    }
}
