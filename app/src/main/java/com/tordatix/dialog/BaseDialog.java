/*
 * Wraps an Android Dialog whose window is configured from these fields, while a subclass supplies
 * the content through onCreateView. The fields are read only while show first builds the dialog,
 * so setters called after the first show change nothing on screen, and dismiss only hides the same
 * dialog.
 */
package com.tordatix.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

/**
 * Dialog 基类: the window settings, written as setters (setLayout ...) or, from Kotlin, as
 * properties (layout = ...). The dialog is built on the first show and shown again by later calls.
 */
public abstract class BaseDialog {

    /**
     * Layout resource id, read by subclasses through getLayout; 0 until it is set.
     */
    private int layout;
    /** 宽度占屏幕宽度的比例, used when with is not set */
    private float widthScale = 0.8f;
    /** 宽度(px), 0: 按 widthScale */
    private int with;
    /** 高度(px), 0: 包裹内容 */
    private int height;
    /**
     * Dimming of the area behind the window, from 0 (none) to 1 (opaque black).
     */
    private float dimAmount = 0.5f;
    /**
     * Animation style resource; 0 keeps the window's default animations.
     */
    private int windowAnimations;
    private boolean canceledOnBackPressed = true;
    private boolean canceledOnTouchOutside = true;
    /**
     * Protected so a subclass can change the default in its constructor.
     */
    protected int gravity = Gravity.CENTER;

    private Dialog dialog;

    /**
     * Creates the content view for the dialog
     */
    protected abstract View onCreateView(FragmentActivity activity, Dialog dialog);

    public void show(FragmentActivity activity) {
        // Created once; later calls reuse the same Dialog, so onCreateView runs only once per
        // instance.
        if (dialog == null) {
            dialog = new Dialog(activity) {
                @Override
                public void onBackPressed() {
                    // Back may not cancel; touch outside is handled on its own
                    if (canceledOnBackPressed) {
                        super.onBackPressed();
                    }
                }
            };
            // Must come before setContentView, because window features cannot be requested after
            // content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(onCreateView(activity, dialog));
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            Window window = dialog.getWindow();
            // A transparent window background lets the content view's own background and shape
            // show instead of the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            // An explicit width wins; otherwise, for example, a 1080 px wide screen at the 0.8
            // scale gives 864 px.
            params.width = with > 0 ? with : (int) (activity.getResources().getDisplayMetrics().widthPixels * widthScale);
            params.height = height > 0 ? height : WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = gravity;
            params.dimAmount = dimAmount;
            if (windowAnimations != 0) {
                params.windowAnimations = windowAnimations;
            }
            window.setAttributes(params);
            // FLAG_DIM_BEHIND is what makes dimAmount take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        dialog.show();
    }

    public void dismiss() {
        // Does nothing before the first show; the dialog is kept afterwards, so a later show
        // displays it again.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public int getLayout() {
        return layout;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public float getWidthScale() {
        return widthScale;
    }

    public void setWidthScale(float widthScale) {
        this.widthScale = widthScale;
    }

    public int getWith() {
        return with;
    }

    public void setWith(int with) {
        this.with = with;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public float getDimAmount() {
        return dimAmount;
    }

    public void setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
    }

    public int getWindowAnimations() {
        return windowAnimations;
    }

    public void setWindowAnimations(int windowAnimations) {
        this.windowAnimations = windowAnimations;
    }

    public boolean isCanceledOnBackPressed() {
        return canceledOnBackPressed;
    }

    public void setCanceledOnBackPressed(boolean canceledOnBackPressed) {
        this.canceledOnBackPressed = canceledOnBackPressed;
    }

    public boolean isCanceledOnTouchOutside() {
        return canceledOnTouchOutside;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }
}
