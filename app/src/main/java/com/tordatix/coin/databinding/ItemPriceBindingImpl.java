/*
 * Shows one PriceDTO in the price item layout. Its angleInfo and name go to two text views, and
 * its isSelect state picks the last argument of the stroke adapter on the inner LinearLayout. No
 * field is observed, so only setPrice or invalidateAll mark work. executeBindings redoes all three
 * views whenever either bit is set.
 */
package com.tordatix.coin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordatix.coin.R;

public class ItemPriceBindingImpl extends ItemPriceBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tvPrice and tvOld are found by id in slots 4 and 5 and receive no data here.
        sViewsWithIds.put(R.id.tv_price, 4);
        sViewsWithIds.put(R.id.tv_old, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ItemPriceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root FrameLayout, 1 the LinearLayout, 2 and 3 the bound text views,
        // and 4 and 5 the id-only ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 0 means no observable slots. The base class takes slots 3, 5, 4 and 2 as
        // tvAngleInfo, tvOld, tvPrice and tvName.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAngleInfo.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 falls in mask 0x3, so the next pass redraws the stroke and both texts.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only BR.itemPrice is accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.tordatix.coin.BR.itemPrice == variableId) {
            setPrice((com.tordatix.base.view.dto.PriceDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is also in mask 0x3. Later edits to the same DTO's fields are not shown until
     * setPrice or invalidateAll runs again.
     */
    @Override
    public void setPrice(@Nullable com.tordatix.base.view.dto.PriceDTO Price) {
        this.price = Price;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.tordatix.coin.BR.itemPrice);
        super.requestRebind();
    }

    /**
     * Returns false for every call, since nothing is registered for observation here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tordatix.base.view.dto.PriceDTO price = this.price;
        boolean priceIsSelect = false;
        java.lang.String priceAngleInfo = null;
        java.lang.String priceName = null;
        java.lang.Object priceIsSelectStrokeColor = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null price every value keeps its default: both texts get null and isSelect
            // counts as false.
            if (price != null) {
                    // read price.angleInfo
                    priceAngleInfo = price.getAngleInfo();
                    // read price.name
                    priceName = price.getName();
                    // read price.isSelect
                    priceIsSelect = price.isSelect();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(priceIsSelect) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read price.isSelect() ? "#E8C89F" : 0
            priceIsSelectStrokeColor = ((priceIsSelect) ? ("#E8C89F") : (java.lang.Integer.valueOf(0)));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The last argument is the string "#E8C89F" when price.isSelect() is true and Integer
            // 0 otherwise, so stroke receives either type. The other three arguments are fixed.
            com.tordatix.databinding.view.ViewBindingAdapter.stroke(this.mboundView1, "#4B4F64", 12.0f, 2, priceIsSelectStrokeColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAngleInfo, priceAngleInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, priceName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): price
        flag 1 (0x2L): null
        flag 2 (0x4L): !price.isSelect
        flag 3 (0x8L): price.isSelect
    flag mapping end*/
}
