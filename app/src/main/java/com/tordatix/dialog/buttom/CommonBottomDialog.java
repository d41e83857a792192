package com.tordatix.dialog.buttom;

import android.view.Gravity;

import androidx.databinding.ViewDataBinding;

import com.tordatix.dialog.CommonDialog;

/**
 * Data-binding dialog shown at the bottom of the screen
 */
public class CommonBottomDialog<VB extends ViewDataBinding> extends CommonDialog<VB> {

    public CommonBottomDialog() {
        // Only the default gravity differs from CommonDialog; everything else is inherited.
        gravity = Gravity.BOTTOM;
    }
}
