/*
 * Wraps a ViewBinding in a RecyclerView.ViewHolder whose item view is the binding's root, for use
 * in an adapter's onCreateViewHolder. Both factories inflate with the parent's context and
 * attachToParent false, because RecyclerView adds item views to the parent itself.
 */
package com.tordatix.viewBinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlin.jvm.JvmStatic

//创建通用ViewHolder，两种写法

// 方法一：
class BindingViewHolder<VB:ViewBinding>(binding: VB) :RecyclerView.ViewHolder(binding.root){
    companion object{
        @JvmStatic
        fun <VB:ViewBinding> create(clazz: Class<VB>,parent: ViewGroup):BindingViewHolder<VB>{
            val binding= clazz.inflate(LayoutInflater.from(parent.context), parent, false)
            return BindingViewHolder(binding)
        }

    //方法二：
        @JvmStatic
        fun <VB:ViewBinding> createWithGeneric(any: Any,parent: ViewGroup):BindingViewHolder<VB>{
            // The binding type VB is given by the caller and resolved by inflateWithGeneric from
            // the passed object.
            val binding= any.inflateWithGeneric<VB>(LayoutInflater.from(parent.context),parent, false)
            return BindingViewHolder(binding)
        }
    }
}
