/*
 * Configures a bottom dialog for choosing a feed type: it sets the layout, hooks the binding setup
 * that forwards the chosen FeedDto, and sets a width scale of 1f.
 */
package com.tordatix.base.view.dialog

import com.rainy.base.R
import com.rainy.base.databinding.DialogFeedTypeBinding
import com.tordatix.base.view.dto.FeedDto
import com.tordatix.dialog.buttom.CommonBottomDialog

class FeedTypeBottomSetup(
    private val action: (FeedDto) -> Unit
) : (CommonBottomDialog<DialogFeedTypeBinding>) -> Unit{
    override fun invoke(bottomDialog: CommonBottomDialog<DialogFeedTypeBinding>) {
        bottomDialog.run {
            // This layout must generate DialogFeedTypeBinding, the binding type this dialog is
            // declared with.
            setLayout(R.layout.dialog_feed_type)
            // qualified: inside run the dialog's own action property would shadow it
            setAction(FeedTypeBindingSetup(this@FeedTypeBottomSetup.action))
            setWidthScale(1f)
        }
    }

}
