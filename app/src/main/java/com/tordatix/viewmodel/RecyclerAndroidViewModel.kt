package com.tordatix.viewmodel

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.tordatix.base.BaseViewModel
import com.tordatix.databinding.recyclerview.item.ItemBinder
import com.tordatix.handler.ThrottleClickHandler

/**
 * 列表 ViewModel：data 是列表数据，条目布局和变量由子类给出；
 * 绑定时 RecyclerViewBindAdapter.setItemDiffHandler 读取这里的回调
 */
abstract class RecyclerAndroidViewModel<T> : BaseViewModel() {
    /** 列表数据，每次赋值都与上一份比较后更新列表 */
    val data = MutableLiveData<List<T>>()

    /** 条目点击的防抖间隔（毫秒） */
    var intervalTime = ThrottleClickHandler.DEFAULT_INTERVAL.toInt()

    /** 是否同一条目，null 时用 equals */
    var diffItemHolder: ((T, T) -> Boolean)? = null

    /** 条目内容是否相同，null 时用 equals */
    var diffContentHolder: ((T, T) -> Boolean)? = null

    /** 条目变化的 payload (旧条目, 新条目, 新位置)，null 时整条重绑 */
    var itemChangePayload: ((T, T, Int) -> Any?)? = null

    /** 带 payload 的局部绑定 (binding, 位置, 条目, holder, payloads) */
    var itemChangeBindViewHolder: ((ViewDataBinding, Int, T, RecyclerView.ViewHolder, List<Any>) -> Unit)? = null

    var itemLongClick: ((Int, T) -> Unit)? = null

    /**
     * The call inside resolves to the open member function, not this property, so a subclass
     * override is what runs.
     */
    val itemClick: (Int, T) -> Unit = { pos, item -> itemClick(pos, item) }

    /**
     * Forwards to the open method the same way, so the binding code can take a plain function
     * value.
     */
    val itemBindViewHolder: (ViewDataBinding, Int, T, RecyclerView.ViewHolder) -> Unit =
        { binding, pos, item, holder -> itemBindViewHolder(binding, pos, item, holder) }

    /**
     * 更新列表：onCustomDiffUpdate 返回 false 时不更新
     */
    fun diffUpdate(list: ArrayList<T>) {
        if (onCustomDiffUpdate(list)) {
            // LiveData.setValue has to run on the main thread, so diffUpdate does too.
            data.value = list
        }
    }

    /** 新列表提交前调用，可先处理数据；返回 false 不提交 */
    open fun onCustomDiffUpdate(list: ArrayList<T>): Boolean {
        // The list is mutable, so a subclass can change it here before it is posted.
        return true
    }

    /** 条目点击 */
    open fun itemClick(pos: Int, item: T) {
    }

    /** 条目绑定变量后调用，可再设置条目视图 */
    open fun itemBindViewHolder(dataBinding: ViewDataBinding, pos: Int, item: T, viewHolder: RecyclerView.ViewHolder) {
    }

    fun itemBinder(): ItemBinder {
        // Layout and variable id are read again each time an ItemBinder is built.
        return ItemBinder(setLayoutId(), setVariableId())
    }

    /** 条目布局 */
    abstract fun setLayoutId(): Int

    /** 条目布局里条目数据的变量 id (BR) */
    abstract fun setVariableId(): Int
}
