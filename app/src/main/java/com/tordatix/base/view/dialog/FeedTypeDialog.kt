/*
 * Opens a bottom dialog with the feed type layout. FeedTypeBottomSetup configures it and is given
 * action to receive the picked FeedDto.
 */
package com.tordatix.base.view.dialog

import androidx.fragment.app.FragmentActivity
import com.rainy.base.databinding.DialogFeedTypeBinding
import com.tordatix.base.view.dto.FeedDto
import com.tordatix.dialog.buttom.CommonBottomDialog

/**
 * 反馈类型底部弹窗
 */
class FeedTypeDialog {
    fun show(context: FragmentActivity, action: (FeedDto) -> Unit) {
        CommonBottomDialog<DialogFeedTypeBinding>().apply(FeedTypeBottomSetup(action)).show(context)
    }
}
