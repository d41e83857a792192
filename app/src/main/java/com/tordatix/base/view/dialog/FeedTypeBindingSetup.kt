/*
 * Binding callback for the feed-type dialog. When invoked, it gives the binding a FeedTypeVM whose
 * callback runs the caller's action and then dismisses the dialog.
 */
package com.tordatix.base.view.dialog

import android.app.Dialog
import com.rainy.base.databinding.DialogFeedTypeBinding
import com.tordatix.base.view.dto.FeedDto
import com.tordatix.base.view.vm.FeedTypeVM

class FeedTypeBindingSetup(
    private val action: (FeedDto) -> Unit
) : (DialogFeedTypeBinding, Dialog?) -> Unit{
    override fun invoke(binding: DialogFeedTypeBinding, dialog: Dialog?) {
        binding.run {
            setViewModel(FeedTypeVM(FeedTypeVMAction(action,dialog)))
        }
    }

}
