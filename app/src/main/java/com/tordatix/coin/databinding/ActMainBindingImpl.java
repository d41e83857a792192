/*
 * Concrete binding for act_main. mapBindings fills a three-slot array, and the second constructor
 * hands slot 2 to drawRight, slot 0 to drawerLayout and slot 1 to fgMain. invalidateAll sets the
 * dirty flag and requests a rebind, and executeBindings clears it again without touching any view,
 * so hasPendingBindings reports true only between the two.
 */
package com.tordatix.coin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.tordatix.coin.R;

/**
 * No variables and no bound expressions; the root drawer is slot 0, fg_main and draw_right
 * (slots 1 and 2) are found by id.
 */
public class ActMainBindingImpl extends ActMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fg_main, 1);
        sViewsWithIds.put(R.id.draw_right, 2);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1, so a new
     * binding reports pending bindings until its first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ActMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (DrawerLayout) bindings[0]
            , (FrameLayout) bindings[1]
            );
        // The root here is the DrawerLayout itself, so its tag is cleared through the base-class
        // field rather than a separate root field.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
