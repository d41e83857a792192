package com.tordatix.base

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * MVVM Activity 基类: binds getContentViewId(), creates the view model, then doDataBind() and onCreate()
 */
abstract class BaseMVVMActivity<VB : ViewDataBinding, VM : BaseViewModel> : BaseAct() {

    lateinit var binding: VB

    lateinit var viewModel: VM

    abstract fun getContentViewId(): Int

    abstract fun createViewModel(): VM

    abstract fun doDataBind()

    open fun onCreate() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getContentViewId())
        // LiveData in the layout follows this activity
        binding.lifecycleOwner = this
        // createViewModel runs after binding is set, and doDataBind after both. Neither lateinit
        // field may be read earlier, or it throws.
        viewModel = createViewModel()
        doDataBind()
        // The no-argument hook runs last, once binding, lifecycle owner and view model are all
        // set.
        onCreate()
    }
}
