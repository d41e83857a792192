/*
 * Holds at most one loading dialog per LoadDialog instance. showDialog builds the dialog on first
 * use and shows it, and hideDialog dismisses it and clears the reference so the next showDialog
 * builds a fresh one.
 */
package com.tordatix.base.view.dialog

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentActivity
import com.rainy.base.R
import com.rainy.base.databinding.DialogLoadingBinding
import com.tordatix.dialog.BaseDialog
import com.tordatix.dialog.bindDialog
import com.tordatix.utils.dp2px
import com.tordatix.utils.isDarkTheme

class LoadDialog {
    private var dialog: BaseDialog? = null
    fun hideDialog() {
        dialog?.dismiss()
        dialog = null
    }
    fun showDialog(
        activity: FragmentActivity,
        @ColorInt color: Int = Color.parseColor(if (isDarkTheme()) "#ffffff" else "#000000"),
        isCanBack : Boolean = false,
    ) {
        // Color and isCanBack take effect only when the dialog is built. A later call while a
        // dialog is held reuses it with its first settings.
        when (dialog) {
            null -> {
                dialog = bindDialog<DialogLoadingBinding> {
                    setDimAmount(0.0f)
                    setCanceledOnBackPressed(isCanBack)
                    setCanceledOnTouchOutside(isCanBack)
                    setWith(dp2px(100))
                    setHeight(dp2px(100))
                    setLayout(R.layout.dialog_loading)
                    setAction { binding, _ ->
                        binding.loadingLayout.setBackgroundColor(color)
                    }
                }
            }
        }
        // This runs on every call, including when an existing dialog is reused.
        dialog?.show(activity)
    }
}
