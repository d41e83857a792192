/*
 * Base fragment that does its setup inside onCreateView. It inflates the layout through data
 * binding, ties LiveData updates to the view's lifecycle, creates the view model and lets the
 * subclass wire them in doDataBind. The no-argument onViewCreated hook runs afterwards.
 */
package com.tordatix.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * MVVM Fragment 基类: binds getContentViewId(), creates the view model, then doDataBind(); onViewCreated() follows
 */
abstract class BaseMVVMFragment<VB : ViewDataBinding, VM : BaseViewModel> : Fragment() {

    lateinit var binding: VB

    lateinit var viewModel: VM

    abstract fun getContentViewId(): Int

    abstract fun createViewModel(): VM

    abstract fun doDataBind()

    open fun onViewCreated() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getContentViewId(), container, false)
        // LiveData in the layout follows the fragment's view
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel = createViewModel()
        doDataBind()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated()
    }
}
