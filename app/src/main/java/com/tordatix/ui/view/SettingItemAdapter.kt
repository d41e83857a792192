/*
 * Binding adapters for SettingItem attributes in layout XML. Most forward the value to a setter on
 * the view's binding. The height, icon_size and background adapters change views inside the
 * binding directly. title and detail each have an Int overload, read as a string resource id, and
 * a String overload. Colors, icons and background set here are overwritten by SettingItem's
 * defaults on a configuration change unless isUseConfigChange is false.
 */
package com.tordatix.ui.view

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter
import com.tordatix.utils.dp2px

object SettingItemAdapter {
    @JvmStatic
    @BindingAdapter(value = ["title"])
    fun SettingItem.setTitle(@StringRes text: Int) {
        // Resources.getString throws NotFoundException for an id that does not exist.
        binding.setTitle(resources.getString(text))
    }

    @JvmStatic
    @BindingAdapter(value = ["title"])
    fun SettingItem.setTitle(into: String) {
        binding.setTitle(into)
    }

    @JvmStatic
    @BindingAdapter(value = ["title_color"])
    fun SettingItem.setTitleColor(@ColorInt color: Int) {
        binding.setTitleColor(color)
    }

    @JvmStatic
    @BindingAdapter(value = ["detail"])
    fun SettingItem.setDetail(@StringRes text: Int) {
        binding.setDetail(resources.getString(text))
    }

    @JvmStatic
    @BindingAdapter(value = ["detail"])
    fun SettingItem.setDetail(into: String) {
        binding.setDetail(into)
    }

    /** Kotlin callers without a SettingItem receiver: SettingItemAdapter.setDetail(view, text) */
    @JvmName("setDetailOf")
    fun setDetail(view: SettingItem, into: String) = view.setDetail(into)

    @JvmStatic
    @BindingAdapter(value = ["desc_color"])
    fun SettingItem.setDescColor(@ColorInt color: Int) {
        binding.setDescColor(color)
    }

    @JvmStatic
    @BindingAdapter(value = ["line_color"])
    fun SettingItem.setLineColor(@ColorInt color: Int) {
        binding.setLineColor(color)
    }

    @JvmStatic
    @BindingAdapter(value = ["icon"])
    fun SettingItem.setIcon(resId: Int) {
        binding.setIcon(resId)
    }

    @JvmStatic
    @BindingAdapter(value = ["icon_next"])
    fun SettingItem.setIconNext(resId: Int) {
        binding.setIconNext(resId)
    }

    @JvmStatic
    @BindingAdapter(value = ["icon_size"])
    fun SettingItem.setIconSize(size: Int) {
        // Width and height both get dp2px(size), which keeps the icon square. The params object is
        // changed in place, so settingIcon must already have layout params.
        val params = binding.settingIcon.layoutParams
        params.height = dp2px(size)
        params.width = dp2px(size)
    }

    @JvmStatic
    @BindingAdapter(value = ["height"])
    fun SettingItem.setHeight(height: Int) {
        // Only the existing params are changed, so rlParent must already have layout params.
        binding.rlParent.layoutParams.height = dp2px(height)
    }

    @JvmStatic
    @BindingAdapter(value = ["gone_image"])
    fun SettingItem.setGoneImage(gone: Boolean) {
        binding.setGoneImage(gone)
    }

    @JvmStatic
    @BindingAdapter(value = ["gone_right"])
    fun SettingItem.setGoneRight(gone: Boolean) {
        binding.setGoneRight(gone)
    }

    @JvmStatic
    @BindingAdapter(value = ["gone_line"])
    fun SettingItem.setGoneLine(gone: Boolean) {
        // This uses setIsGone, the flag that SettingItem's init sets to true.
        binding.setIsGone(gone)
    }

    @JvmStatic
    @BindingAdapter(value = ["background_color"])
    fun SettingItem.setBgColor(color: Any) {
        // An Int is used as a color value, not a resource id; background_res takes resource ids.
        // Other types are ignored. Color.parseColor throws IllegalArgumentException on a string it
        // cannot parse.
        when (color) {
            is Int -> binding.rlParent.setBackgroundColor(color)
            is String -> binding.rlParent.setBackgroundColor(Color.parseColor(color))
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["background_res"])
    fun SettingItem.setBgRes(resId: Int) {
        // Replaces any background_color on rlParent, so whichever of the two runs last wins.
        binding.rlParent.setBackgroundResource(resId)
    }
}
