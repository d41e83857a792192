/*
 * Data-binding adapters for RecyclerView: grid_span sets a grid layout manager, and the list
 * adapter reads the current list from item_data, reuses or creates one ItemAdapter on the view,
 * copies every callback onto it, and lets DiffUtil turn the change from the previous list into
 * item notifications. ItemAdapter inflates the ItemBinder layout, sets each item into its variable
 * id, and routes throttled clicks and long clicks by the holder's current position.
 */
package com.tordatix.databinding.recyclerview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordatix.databinding.recyclerview.item.ItemBinder
import com.tordatix.handler.ThrottleClickHandler

/**
 * RecyclerView binding adapters: layout manager, and a list bound from LiveData whose changes are
 * applied through DiffUtil.
 */
object RecyclerViewBindAdapter {

    @JvmStatic
    @BindingAdapter(value = ["grid_span"])
    fun setGridLayoutManager(view: RecyclerView, spanCount: Int) {
        view.layoutManager = GridLayoutManager(view.context, spanCount)
    }

    /**
     * 绑定列表：第一次建 adapter，之后每次把 data 的当前值与上一份比较后更新；
     * itemBinder 为 null（还没有 ViewModel）时不做事
     */
    @JvmStatic
    @BindingAdapter(
        value = ["item_data", "item_binder", "diff_item", "diff_content", "item_click", "item_long_click",
            "interval_time", "item_bind", "change_payload", "change_bind"], requireAll = false
    )
    fun <T> setItemDiffHandler(
        view: RecyclerView,
        data: MutableLiveData<List<T>>?,
        itemBinder: ItemBinder?,
        diffItemHolder: ((T, T) -> Boolean)?,
        diffContentHolder: ((T, T) -> Boolean)?,
        itemClick: ((Int, T) -> Unit)?,
        itemLongClick: ((Int, T) -> Unit)?,
        intervalTime: Int,
        itemBindViewHolder: ((ViewDataBinding, Int, T, RecyclerView.ViewHolder) -> Unit)?,
        itemChangePayload: ((T, T, Int) -> Any?)?,
        itemChangeBindViewHolder: ((ViewDataBinding, Int, T, RecyclerView.ViewHolder, List<Any>) -> Unit)?
    ) {
        if (itemBinder == null) {
            return
        }
        // Reuses the ItemAdapter already on the view, so each call diffs against the list it
        // shows; if the view has no adapter or one of another class, a new ItemAdapter is set.
        @Suppress("UNCHECKED_CAST")
        val adapter = view.adapter as? ItemAdapter<T> ?: ItemAdapter<T>().also { view.adapter = it }
        // Every field is rewritten on each call, to null when an attribute is absent; an absent
        // interval_time arrives as 0, which lets every click through.
        adapter.itemBinder = itemBinder
        adapter.diffItemHolder = diffItemHolder
        adapter.diffContentHolder = diffContentHolder
        adapter.itemClick = itemClick
        adapter.itemLongClick = itemLongClick
        adapter.intervalTime = intervalTime
        adapter.itemBindViewHolder = itemBindViewHolder
        adapter.itemChangePayload = itemChangePayload
        adapter.itemChangeBindViewHolder = itemChangeBindViewHolder
        // A null LiveData or a null value is treated as an empty list, which removes all rows.
        adapter.update(data?.value ?: emptyList())
    }

    class ItemAdapter<T> : RecyclerView.Adapter<ItemAdapter.Holder>() {
        class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

        lateinit var itemBinder: ItemBinder
        var diffItemHolder: ((T, T) -> Boolean)? = null
        var diffContentHolder: ((T, T) -> Boolean)? = null
        var itemClick: ((Int, T) -> Unit)? = null
        var itemLongClick: ((Int, T) -> Unit)? = null
        var intervalTime = 0
        var itemBindViewHolder: ((ViewDataBinding, Int, T, RecyclerView.ViewHolder) -> Unit)? = null
        var itemChangePayload: ((T, T, Int) -> Any?)? = null
        var itemChangeBindViewHolder: ((ViewDataBinding, Int, T, RecyclerView.ViewHolder, List<Any>) -> Unit)? = null

        /** 当前显示的列表（提交时的副本） */
        var items: List<T> = emptyList()
            private set

        /**
         * 与当前列表比较，只通知变了的条目
         */
        fun update(list: List<T>) {
            val old = items
            // A copy, so later edits to the caller's list cannot change items behind DiffUtil's
            // back.
            val new = ArrayList(list)
            val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize() = old.size

                override fun getNewListSize() = new.size

                override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean {
                    // Without diff_item, identity falls back to equals, so for a data class an
                    // edited item counts as a different item and is removed and inserted rather
                    // than changed.
                    return diffItemHolder?.invoke(old[oldPos], new[newPos]) ?: (old[oldPos] == new[newPos])
                }

                override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean {
                    return diffContentHolder?.invoke(old[oldPos], new[newPos]) ?: (old[oldPos] == new[newPos])
                }

                override fun getChangePayload(oldPos: Int, newPos: Int): Any? {
                    // DiffUtil asks for this only when the items are the same but their contents
                    // differ; the value reaches the payloads bind below.
                    return itemChangePayload?.invoke(old[oldPos], new[newPos], newPos)
                }
            })
            // Set before dispatch so item counts and binds triggered by the notifications see the
            // new list.
            items = new
            result.dispatchUpdatesTo(this)
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context), itemBinder.layoutId, parent, false
            )
            val holder = Holder(binding)
            // 点击时按 holder 的当前位置取条目
            binding.root.setOnClickListener(ThrottleClickHandler(intervalTime.toLong()) {
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) itemClick?.invoke(pos, items[pos])
            })
            // Set only if a long-click callback exists when the holder is created; returning true
            // consumes the event.
            itemLongClick?.let { longClick ->
                binding.root.setOnLongClickListener {
                    val pos = holder.bindingAdapterPosition
                    if (pos != RecyclerView.NO_POSITION) longClick.invoke(pos, items[pos])
                    true
                }
            }
            return holder
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.binding.setVariable(itemBinder.variableId, item)
            holder.binding.executePendingBindings()
            itemBindViewHolder?.invoke(holder.binding, position, item, holder)
        }

        override fun onBindViewHolder(holder: Holder, position: Int, payloads: MutableList<Any>) {
            val change = itemChangeBindViewHolder
            // Full rebind when there are no payloads or no change_bind handler; otherwise only the
            // handler runs with the payloads.
            if (payloads.isEmpty() || change == null) {
                onBindViewHolder(holder, position)
            } else {
                change.invoke(holder.binding, position, items[position], holder, payloads)
            }
        }
    }
}
