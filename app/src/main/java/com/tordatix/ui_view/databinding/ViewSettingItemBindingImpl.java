/*
 * Concrete setting row binding. Each setter stores its value and calls dirty with its own bit;
 * dirty ORs that bit in under the lock, notifies observers of the property and requests a rebind.
 * executeBindings then snapshots and clears the flags and updates only the views whose bits are
 * set. The constructor maps six views and calls invalidateAll, whose setup bit is in every mask,
 * so the first pass applies all ten values.
 */
package com.tordatix.ui_view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordatix.coin.BR;

/**
 * Binds one setting row: icon, title, detail, next arrow and bottom line, each with its colour or
 * gone flag.
 */
public class ViewSettingItemBindingImpl extends ViewSettingItemBinding {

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
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView4;
    @NonNull
    public final android.view.View mboundView5;

    public ViewSettingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of views mapBindings collects, in the order of the casts below: root,
        // leading icon, title, detail, trailing image and bottom line.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ViewSettingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // The binding tags are only needed for mapping, so they are cleared, and setRootTag then
        // marks the root with this binding.
        this.rlParent.setTag(null);
        this.settingIcon.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so only bit 0x400 remains, and every mask in
                // executeBindings contains it. One full pass follows, and any variable not set yet
                // is bound with its field default: 0, false or null.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit waits for executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.descColor == variableId) {
            // The boxed values are unboxed here, so a wrongly typed variable throws
            // ClassCastException and a null one throws NullPointerException.
            setDescColor((java.lang.Integer) variable);
        }
        else if (BR.detail == variableId) {
            setDetail((java.lang.String) variable);
        }
        else if (BR.goneImage == variableId) {
            setGoneImage((java.lang.Boolean) variable);
        }
        else if (BR.goneRight == variableId) {
            setGoneRight((java.lang.Boolean) variable);
        }
        else if (BR.icon == variableId) {
            setIcon((java.lang.Integer) variable);
        }
        else if (BR.icon_next == variableId) {
            // The BR name keeps its underscore, icon_next, while the setter is setIconNext.
            setIconNext((java.lang.Integer) variable);
        }
        else if (BR.isGone == variableId) {
            setIsGone((java.lang.Boolean) variable);
        }
        else if (BR.lineColor == variableId) {
            setLineColor((java.lang.Integer) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.titleColor == variableId) {
            setTitleColor((java.lang.Integer) variable);
        }
        else {
            // An unknown id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDescColor(int DescColor) {
        this.mDescColor = DescColor;
        // Each setter owns one bit, from 0x1 up to 0x200, one per variable in alphabetical order.
        // The same bit appears in the mask of each view that uses that variable.
        dirty(0x1L, BR.descColor);
    }
    @Override
    public void setDetail(@Nullable java.lang.String Detail) {
        this.mDetail = Detail;
        dirty(0x2L, BR.detail);
    }
    @Override
    public void setGoneImage(boolean GoneImage) {
        this.mGoneImage = GoneImage;
        dirty(0x4L, BR.goneImage);
    }
    @Override
    public void setGoneRight(boolean GoneRight) {
        this.mGoneRight = GoneRight;
        dirty(0x8L, BR.goneRight);
    }
    @Override
    public void setIcon(int Icon) {
        this.mIcon = Icon;
        dirty(0x10L, BR.icon);
    }
    @Override
    public void setIconNext(int IconNext) {
        this.mIconNext = IconNext;
        dirty(0x20L, BR.icon_next);
    }
    @Override
    public void setIsGone(boolean IsGone) {
        this.mIsGone = IsGone;
        dirty(0x40L, BR.isGone);
    }
    @Override
    public void setLineColor(int LineColor) {
        this.mLineColor = LineColor;
        dirty(0x80L, BR.lineColor);
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        dirty(0x100L, BR.title);
    }
    @Override
    public void setTitleColor(int TitleColor) {
        this.mTitleColor = TitleColor;
        dirty(0x200L, BR.titleColor);
    }

    /**
     * Only the flag update holds the lock; notifying observers and requesting the rebind run after
     * it is released.
     */
    private void dirty(long flag, int fieldId) {
        synchronized(this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(fieldId);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together, so a setter called during this pass marks
            // a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x400 is the one-time flag: the first pass binds every view.
        if ((dirtyFlags & 0x410L) != 0) {
            // Example: setIcon alone leaves 0x10. 0x10 & 0x410 is non-zero, so only the icon
            // source is set, while the icon's gone state (mask 0x404) stays as it was.
            com.tordatix.databinding.imageView.ImageViewBindingAdapter.setSrc(this.settingIcon, mIcon);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            com.tordatix.databinding.view.ViewBindingAdapter.gone(this.settingIcon, mGoneImage);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            // Title text and title colour have separate masks, 0x500 and 0x600, so changing the
            // colour does not rewrite the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mTitle);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            this.mboundView2.setTextColor(mTitleColor);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mDetail);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            this.mboundView3.setTextColor(mDescColor);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            com.tordatix.databinding.imageView.ImageViewBindingAdapter.setSrc(this.mboundView4, mIconNext);
        }
        // The trailing image's source and visibility are independent: icon_next uses mask 0x420
        // and goneRight uses 0x408.
        if ((dirtyFlags & 0x408L) != 0) {
            com.tordatix.databinding.view.ViewBindingAdapter.gone(this.mboundView4, mGoneRight);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            // setBackgroundColor takes a colour int, so lineColor must not be a resource id.
            this.mboundView5.setBackgroundColor(mLineColor);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            // isGone (mask 0x440) and lineColor (0x480) both target the bottom line but are
            // applied independently.
            com.tordatix.databinding.view.ViewBindingAdapter.gone(this.mboundView5, mIsGone);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): descColor
        flag 1 (0x2L): detail
        flag 2 (0x4L): goneImage
        flag 3 (0x8L): goneRight
        flag 4 (0x10L): icon
        flag 5 (0x20L): icon_next
        flag 6 (0x40L): isGone
        flag 7 (0x80L): lineColor
        flag 8 (0x100L): title
        flag 9 (0x200L): titleColor
        flag 10 (0x400L): null
    flag mapping end*/
}
