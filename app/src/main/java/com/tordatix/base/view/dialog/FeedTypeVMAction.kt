/*
 * Wraps a feed callback so that choosing a feed runs the caller's action and then dismisses the
 * dialog, if one exists.
 */
package com.tordatix.base.view.dialog

import android.app.Dialog
import com.tordatix.base.view.dto.FeedDto

class FeedTypeVMAction(
    private val action: (FeedDto) -> Unit,
    private val dialog: Dialog?
) : (FeedDto) -> Unit{
    override fun invoke(feed: FeedDto) {
        action(feed)
        dialog?.dismiss()
    }

}
