package com.tordatix.databinding.recyclerview.item

import androidx.annotation.LayoutRes

/**
 * 列表条目的布局和它绑定条目数据的变量 id (BR)
 */
class ItemBinder(@LayoutRes val layoutId: Int, val variableId: Int)
