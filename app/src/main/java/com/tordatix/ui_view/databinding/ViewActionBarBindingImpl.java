/*
 * Concrete action bar binding. Each setter stores its value, sets its own dirty bit, notifies
 * property observers and requests a rebind. executeBindings later copies only the dirty values
 * onto the views. Construction maps the three tagged views, clears their tags and calls
 * invalidateAll, so the first pass applies every value. The flags are read and written under the
 * object's lock, while the stored values are read outside it.
 */
package com.tordatix.ui_view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the action bar: icon into the back image, title text and its colour. Dirty bits: 0x1
 * icon, 0x2 title, 0x4 title colour, 0x8 one-time setup.
 */
public class ViewActionBarBindingImpl extends ViewActionBarBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView2;

    public ViewActionBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views in the order the casts below expect: index 0 is the bar
        // root, 1 the back image, 2 the title text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ViewActionBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // The layout's binding tags are only needed for mapping, so they are cleared, and
        // setRootTag then marks the root with this binding.
        this.rlParent.setTag(null);
        this.imgBack.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so only the setup bit 0x8 remains. Every mask in
                // executeBindings includes 0x8, so all three views are bound on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still waiting for executeBindings to clear it. After
            // construction the value is 0x8 until the first pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.tordatix.coin.BR.icon == variableId) {
            // The cast to Integer is then unboxed, so a null or non-Integer value throws instead
            // of being ignored.
            setIcon((java.lang.Integer) variable);
        }
        else if (com.tordatix.coin.BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (com.tordatix.coin.BR.titleColor == variableId) {
            setTitleColor((java.lang.Integer) variable);
        }
        else {
            // An unknown id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIcon(int Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.tordatix.coin.BR.icon);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.tordatix.coin.BR.title);
        super.requestRebind();
    }
    @Override
    public void setTitleColor(int TitleColor) {
        this.mTitleColor = TitleColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.tordatix.coin.BR.titleColor);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter called during binding
            // marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int icon = mIcon;
        java.lang.String title = mTitle;
        int titleColor = mTitleColor;
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            com.tordatix.databinding.imageView.ImageViewBindingAdapter.setSrc(this.imgBack, icon);
        }
        // Example: after setTitle alone, dirtyFlags is 0x2. 0x2 & 0xa is non-zero, so the text is
        // set, while 0x2 & 0x9 and 0x2 & 0xc are zero, so the icon and the colour are left
        // unchanged.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The value goes straight to setTextColor, so titleColor must be a colour int, not a
            // resource id.
            this.mboundView2.setTextColor(titleColor);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): icon
        flag 1 (0x2L): title
        flag 2 (0x4L): titleColor
        flag 3 (0x8L): null
    flag mapping end*/
}
