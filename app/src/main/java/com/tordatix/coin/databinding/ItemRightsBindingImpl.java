/*
 * Binds one item_rights row from a VipRightsDto. setVipRightsDto stores the dto, sets its dirty
 * bit and requests a rebind; executeBindings later reads the icon and title and pushes them into
 * the image and text views. With no views found by id, mapBindings fills the three slots from the
 * layout's bound views: slot 0 is the root, slot 1 the image and slot 2 the text. The setter and
 * executeBindings share the dirty flags under a lock on this binding.
 */
package com.tordatix.coin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds one member right: the icon into the image, the title into the text. Dirty bits: 0x1
 * VipRightsDto, 0x2 one-time setup.
 */
public class ItemRightsBindingImpl extends ItemRightsBinding {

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
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public ItemRightsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemRightsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the setup bit is set, so the first pass runs even if no dto has been
                // supplied.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Id 1 sets the dto and returns true. Any other id leaves the binding unchanged and
        // returns false, and a value of another type fails the cast.
        if (com.tordatix.coin.BR.VipRightsDto == variableId) {
            setVipRightsDto((com.tordatix.coin.dto.VipRightsDto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVipRightsDto(@Nullable com.tordatix.coin.dto.VipRightsDto VipRightsDto) {
        this.mVipRightsDto = VipRightsDto;
        // The bit is OR-ed in under the lock, so a setup bit that is still pending is kept and
        // both are handled in one pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the variable changed, before the views are rebound.
        notifyPropertyChanged(com.tordatix.coin.BR.VipRightsDto);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observes the dto's own properties, so a change to icon or title on the same
        // object shows only after another setVipRightsDto or invalidateAll.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a set made during this pass
            // marks the binding dirty again for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tordatix.coin.dto.VipRightsDto vipRightsDto = mVipRightsDto;
        int vipRightsDtoIcon = 0;
        java.lang.String vipRightsDtoTitle = null;

        // 0x3 covers both bits: after setVipRightsDto the flags are 0x1, after invalidateAll they
        // are 0x2, and either one runs the update.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null dto leaves no icon and an empty title.
                if (vipRightsDto != null) {
                    vipRightsDtoIcon = vipRightsDto.getIcon();
                    vipRightsDtoTitle = vipRightsDto.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            com.tordatix.databinding.imageView.ImageViewBindingAdapter.setSrc(this.mboundView1, vipRightsDtoIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vipRightsDtoTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): VipRightsDto
        flag 1 (0x2L): null
    flag mapping end*/
}
