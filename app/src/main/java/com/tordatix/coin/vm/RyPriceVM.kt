/*
 * Drives a list of price plans and keeps two LiveData strings, current and original price, in step
 * with the chosen plan. Prices arrive in hundredths and are divided by 100f for display, so a
 * realPrice of 1990 shows as "19.9". On each list update the first plan fills the LiveData, and
 * tapping a row replaces it. Each row also gets a strike-through original price and an optional
 * gradient tag.
 */
package com.tordatix.coin.vm

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.tordatix.base.view.dto.PriceDTO
import com.tordatix.base.view.vm.PriceVM
import com.tordatix.coin.BR
import com.tordatix.coin.R
import com.tordatix.coin.databinding.ItemPriceBinding
import com.tordatix.databinding.view.ViewBindingAdapter
import com.tordatix.log.KLog
import com.tordatix.utils.dp2px

class RyPriceVM : PriceVM() {
    val realPriceNow = MutableLiveData<String>()
    val oldPrice = MutableLiveData<String>()
    /**
     * prices[0] throws IndexOutOfBoundsException if the update carries an empty list.
     */
    override fun onCustomDiffUpdate(prices: ArrayList<PriceDTO>): Boolean {
        val price = prices[0]
        // Float toString keeps at least one decimal, so 2000 shows as "20.0".
        realPriceNow.value = (price.realPrice / 100f).toString()
        oldPrice.value = (price.oriPrice / 100f).toString()
        return super.onCustomDiffUpdate(prices)
    }

    override fun itemBindViewHolder(
        dataBinding: ViewDataBinding, pos: Int, item: PriceDTO, viewHolder: RecyclerView.ViewHolder
    ) {
        // Rows bound with any other layout are left untouched.
        if (dataBinding !is ItemPriceBinding) {
            return
        }
        dataBinding.tvOld.text = (item.oriPrice / 100f).toString()
        // Assigns the flags outright, so strike-through is the only paint flag left on this view.
        dataBinding.tvOld.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG

        dataBinding.tvPrice.text = (item.realPrice / 100f).toString()
        // Hides the tag when angleInfo is null or empty.
        ViewBindingAdapter.gone(dataBinding.tvAngleInfo, TextUtils.isEmpty(item.angleInfo))

        // Converts 12dp to pixels so the corners look the same on any screen density.
        val r = dp2px(12f)
        GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(Color.parseColor("#FE7059"), Color.parseColor("#FF1739")),
        ).apply {
            // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
            // bottom-left. Only the top-left and bottom-right corners are rounded.
            cornerRadii = floatArrayOf(
                r,
                r,
                0f,
                0f,
                r,
                r,
                0f,
                0f,
            )
        }.also {
            dataBinding.tvAngleInfo.background = it
        }
    }

    /**
     * The base class handles the click first, then the header shows the tapped plan's prices.
     */
    override fun itemClick(pos: Int, item: PriceDTO) {
        super.itemClick(pos, item)
        KLog.i("item click $item")
        realPriceNow.value = (item.realPrice / 100f).toString()
        oldPrice.value = (item.oriPrice / 100f).toString()
    }

    /**
     * The base adapter inflates this layout for each row.
     */
    override fun setLayoutId(): Int {
        return R.layout.item_price
    }

    override fun setVariableId(): Int {
        return BR.itemPrice
    }
}
