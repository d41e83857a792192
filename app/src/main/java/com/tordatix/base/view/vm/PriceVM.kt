/*
 * Fetches a price list once, from the init block on the main dispatcher, and passes a successful,
 * non-empty result to diffUpdate. onCustomDiffUpdate records the selected entry's id in priceId,
 * and itemClick rebuilds the list with only the clicked entry selected.
 */
package com.tordatix.base.view.vm

import androidx.lifecycle.viewModelScope

import com.tordatix.base.constant.CommonRequestConstant
import com.tordatix.base.view.dto.PriceDTO
import com.tordatix.base.view.response.BaseResponse
import com.tordatix.core.request.asResponse
import com.tordatix.http.HttpUtils
import com.tordatix.log.KLog
import com.tordatix.viewmodel.RecyclerAndroidViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 会员价格列表，从后台加载；priceId 是选中的价格
 */
abstract class PriceVM : RecyclerAndroidViewModel<PriceDTO>() {

    /**
     * Stays 0 until a list with at least one entry has gone through onCustomDiffUpdate.
     */
    var priceId: Int = 0

    init {
        // 派发启动：价格不会在子类构造完成前回到 diffUpdate
        viewModelScope.launch(Dispatchers.Main) {
            runCatching {
                HttpUtils.get(CommonRequestConstant.URL_PRICE).asResponse<BaseResponse<ArrayList<PriceDTO>>>()
            }.onSuccess {
                val prices = it.data
                // A failed flag or empty data is dropped without a log, and the current list stays
                // as it is.
                if (it.isSuccess && !prices.isNullOrEmpty()) {
                    diffUpdate(prices)
                }
            }.onFailure {
                KLog.e("price failed:$it")
            }
        }
    }

    override fun onCustomDiffUpdate(list: ArrayList<PriceDTO>): Boolean {
        // 没有选中的价格时默认选中第一个
        val select = list.firstOrNull { it.isSelect } ?: list[0].also { it.isSelect = true }
        priceId = select.id
        return super.onCustomDiffUpdate(list)
    }

    override fun itemClick(pos: Int, item: PriceDTO) {
        // 新的条目对象，列表才会重绑选中状态
        val list = data.value ?: return
        // For ids 5, 7 and 9 with 7 clicked, the copies carry isSelect false, true, false.
        diffUpdate(ArrayList(list.map { it.copy(isSelect = it.id == item.id) }))
    }
}
