/*
 * Binding adapters that let layout XML set ActionBar attributes. Each adapter writes into the
 * view's binding or into the root view's layout params. The Int overload of title is read as a
 * string resource id, and the String overload is used as is. isDark sets the title color and the
 * icon together.
 */
package com.tordatix.ui.view

import android.graphics.Color
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter
import com.tordatix.ui_view.R
import com.tordatix.utils.dp2px

object ActionBarAdapter {
    @JvmStatic
    @BindingAdapter(value = ["back"])
    fun ActionBar.setBack(action: () -> Unit) {
        // Each call replaces the click listener, so only the latest action runs.
        binding.imgBack.setOnClickListener { action.invoke() }
    }

    /** Kotlin callers without an ActionBar receiver: ActionBarAdapter.setBack(view) { } */
    @JvmName("setBackOf")
    fun setBack(view: ActionBar, action: () -> Unit) = view.setBack(action)

    @JvmStatic
    @BindingAdapter(value = ["title"])
    fun ActionBar.setTitle(@StringRes text: Int) {
        binding.setTitle(resources.getString(text))
    }

    @JvmStatic
    @BindingAdapter(value = ["title"])
    fun ActionBar.setTitle(into: String) {
        binding.setTitle(into)
    }

    @JvmStatic
    @BindingAdapter(value = ["title_color"])
    fun ActionBar.setTitleColor(color: Any) {
        // Values of any other type are ignored. Color.parseColor throws IllegalArgumentException
        // on a string it cannot parse.
        when (color) {
            is Int -> binding.setTitleColor(color)
            is String -> binding.setTitleColor(Color.parseColor(color))
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["icon"])
    fun ActionBar.setIcon(resId: Int) {
        binding.setIcon(resId)
    }

    @JvmStatic
    @BindingAdapter(value = ["height"])
    fun ActionBar.setHeight(height: Int) {
        // Only the existing params object is changed, so rlParent must already have layout params
        // from the inflated layout.
        binding.rlParent.layoutParams.height = dp2px(height)
    }

    @JvmStatic
    @BindingAdapter(value = ["isDark"])
    fun ActionBar.isDark(dark: Boolean) {
        // The color and icon set here last only until the next configuration change, when
        // ActionBar's changeTheme puts back the light-theme color and back icon.
        if (dark) {
            binding.setTitleColor(Color.WHITE)
            binding.setIcon(R.mipmap.view_action_white)
        } else {
            binding.setTitleColor(Color.parseColor("#333333"))
            binding.setIcon(R.mipmap.view_action_back)
        }
    }
}
