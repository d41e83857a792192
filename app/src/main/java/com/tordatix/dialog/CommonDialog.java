/*
 * A BaseDialog whose content is an inflated data-binding layout: onCreateView inflates
 * getLayout(), ties the binding to the activity's lifecycle, and passes the binding and the dialog
 * to action before returning the root.
 */
package com.tordatix.dialog;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Data-binding dialog: inflates layout, then hands the binding and the dialog to action
 */
public class CommonDialog<VB extends ViewDataBinding> extends BaseDialog {

    private Function2<VB, Dialog, Unit> action;

    public Function2<VB, Dialog, Unit> getAction() {
        return action;
    }

    public void setAction(Function2<VB, Dialog, Unit> action) {
        this.action = action;
    }

    @Override
    protected View onCreateView(FragmentActivity activity, Dialog dialog) {
        VB binding = DataBindingUtil.inflate(LayoutInflater.from(activity), getLayout(), null, false);
        binding.setLifecycleOwner(activity);
        // action runs once, when the dialog is first built, because onCreateView runs only then.
        if (action != null) {
            action.invoke(binding, dialog);
        }
        return binding.getRoot();
    }
}
