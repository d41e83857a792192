/*
 * Fixed list of membership rights for a RecyclerView: each entry pairs an icon with a title, and
 * the base view model is told which item layout to inflate and which binding variable receives
 * each entry.
 */
package com.tordatix.coin.vm

import com.tordatix.coin.BR
import com.tordatix.coin.R
import com.tordatix.coin.dto.VipRightsDto
import com.tordatix.viewmodel.RecyclerAndroidViewModel

/**
 * 会员权益列表
 */
class RyRightsVM : RecyclerAndroidViewModel<VipRightsDto>() {

    init {
        // Set once at construction, so every instance shows the same eight entries in this order.
        data.value = arrayListOf(
            VipRightsDto(R.mipmap.icon_act_buy_1, "无限导入"),
            VipRightsDto(R.mipmap.icon_act_buy_2, "去除广告"),
            VipRightsDto(R.mipmap.icon_act_buy_3, "测量长度"),
            VipRightsDto(R.mipmap.icon_act_buy_4, "测量面积"),
            VipRightsDto(R.mipmap.icon_act_buy_5, "图纸标注"),
            VipRightsDto(R.mipmap.icon_act_buy_6, "云标注"),
            VipRightsDto(R.mipmap.icon_act_buy_7, "图层管理"),
            VipRightsDto(R.mipmap.icon_act_buy_8, "布局切换"),
        )
    }

    override fun setLayoutId(): Int {
        return R.layout.item_rights
    }

    override fun setVariableId(): Int {
        return BR.VipRightsDto
    }
}
