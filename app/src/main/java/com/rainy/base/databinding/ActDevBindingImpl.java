/*
 * The constructor maps the root and its three tagged children into a four-slot array, clears their
 * tags and marks the binding dirty; executeBindings then sets the three titles. There are no
 * variables, so setVariable and onFieldChange return false and the titles are set again only after
 * invalidateAll.
 */
package com.rainy.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rainy.base.R;
import com.tordatix.ui.view.SettingItem;
import com.tordatix.ui.view.SettingItemAdapter;

/**
 * Binds act_dev: the three items get their titles here; DevAct fills in the details.
 */
public class ActDevBindingImpl extends ActDevBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * All bits set until the constructor's invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ActDevBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three items at 1 to 3, found by their binding tags,
        // which is why sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActDevBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SettingItem) bindings[1]
            , (SettingItem) bindings[2]
            , (SettingItem) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tags used for mapping lets setRootTag then store this binding on the root,
        // where DataBindingUtil.getBinding finds it.
        this.mboundView0.setTag(null);
        this.deviceIdItem.setTag(null);
        this.channelItem.setTag(null);
        this.cityItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock lets a rebind be requested on one thread while executeBindings reads the flags
        // on another.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a request made during this pass sets the
            // flag again and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // After invalidateAll, dirtyFlags is 1 and the titles are set; a second pass with no new
        // request sees 0 and does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            SettingItemAdapter.setTitle(this.deviceIdItem, R.string.dev_device_id);
            SettingItemAdapter.setTitle(this.channelItem, R.string.dev_channel);
            SettingItemAdapter.setTitle(this.cityItem, R.string.dev_city);
        }
    }
}
