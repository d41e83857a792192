package com.tordatix.base.view.vm

import com.tordatix.base.BaseViewModel
import com.tordatix.base.view.dto.FeedDto

/**
 * 反馈类型弹窗: a picked type goes to action
 */
class FeedTypeVM(private val action: (FeedDto) -> Unit) : BaseViewModel() {
    /**
     * type and desc are passed on unchecked in a new FeedDto.
     */
    fun onSelect(type: Int, desc: String) {
        action(FeedDto(type, desc))
    }
}
