/*
 * Connects the draw fragment's views to two view models. A CommonUserVM supplies userHead and
 * userNickName LiveData, which feed the round avatar in imageView and the text of topTextView. A
 * DrawVM receives the clicks. Setters and LiveData change handlers set bits in mDirtyFlags under a
 * lock and ask for a rebind. executeBindings later takes and clears those bits, re-reads only the
 * LiveData whose bits are set, re-registers observers in slots 0 and 1, and pushes the values into
 * the views; click listeners are attached only on the pass after invalidateAll.
 */
package com.tordatix.coin.databinding;

import com.tordatix.coin.generated.callback.OnClickListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordatix.coin.R;

/**
 * Binds the draw fragment layout and sends its seven clickable views to DrawVM through one
 * OnClickListener each, told apart by the id passed to _internalCallbackOnClick.
 */
public class FgDrawBindingImpl extends FgDrawBinding implements OnClickListener.Listener {

    /**
     * No other layouts are included, so mapBindings has no included-layout bindings to fill.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by id. Each value is the slot the view takes
        // in the bindings array: here 8 and 9, the top two of the 10 slots mapBindings is asked
        // for.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_vip_desc, 8);
        sViewsWithIds.put(R.id.cardView, 9);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout layoutItem1;
    @NonNull
    public final android.widget.RelativeLayout layoutItem2;
    @NonNull
    public final android.widget.RelativeLayout layoutItem3;
    @NonNull
    public final android.widget.RelativeLayout layoutItem4;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat layoutLinear;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;

    /**
     * Walks the inflated view tree once and fills a 10-element array, with slot 0 holding the root
     * ConstraintLayout, then hands the array to the other constructor.
     */
    public FgDrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast index must match the slot the layout puts that view in; a view of another type at
     * that index fails here with ClassCastException.
     */
    public FgDrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves the two observer slots that executeBindings fills through
        // updateLiveDataRegistration(0, …) and (1, …) and that onFieldChange tells apart. The base
        // class takes the views in slots 9, 1, 0, 2 and 8, in that order.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Each bound view's tag is cleared once mapBindings has used it to place the view in the
        // array.
        this.imageView.setTag(null);
        this.layoutItem1 = (android.widget.RelativeLayout) bindings[4];
        this.layoutItem1.setTag(null);
        this.layoutItem2 = (android.widget.RelativeLayout) bindings[5];
        this.layoutItem2.setTag(null);
        this.layoutItem3 = (android.widget.RelativeLayout) bindings[6];
        this.layoutItem3.setTag(null);
        this.layoutItem4 = (android.widget.RelativeLayout) bindings[7];
        this.layoutItem4.setTag(null);
        this.layoutLinear = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.layoutLinear.setTag(null);
        this.rootLayout.setTag(null);
        this.topTextView.setTag(null);
        // Ties the root view to this binding, so a later lookup of the binding for that root
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 6);
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback7 = new OnClickListener(this, 7);
        mCallback5 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Runs last because the pass it schedules reads the views and listeners assigned above. It
        // also replaces the all-ones starting value of mDirtyFlags with 0x10.
        invalidateAll();
    }

    /**
     * Overwrites the flags rather than ORing them in. 0x10 lies inside every mask in
     * executeBindings (0x17, 0x15, 0x16 and 0x10), so the next pass reloads the avatar and
     * nickname and re-attaches all seven click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit means executeBindings still has work to do.
     */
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
     * Routes by BR id: userVM goes to setCommonUserVM and viewModel to setDrawVM. Any other id
     * returns false, telling a generic caller that this layout does not declare it. A value of the
     * wrong type for a matched id throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.tordatix.coin.BR.userVM == variableId) {
            setCommonUserVM((com.tordatix.base.view.vm.CommonUserVM) variable);
        }
        else if (com.tordatix.coin.BR.viewModel == variableId) {
            setDrawVM((com.tordatix.coin.vm.DrawVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is in both 0x15 and 0x16, so swapping the CommonUserVM makes the next pass fetch
     * both LiveData from the new object, move slots 0 and 1 onto them and refresh avatar and
     * nickname. A null CommonUserVM yields null for both.
     */
    @Override
    public void setCommonUserVM(@Nullable com.tordatix.base.view.vm.CommonUserVM CommonUserVM) {
        this.commonUserVM = CommonUserVM;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.tordatix.coin.BR.userVM);
        super.requestRebind();
    }
    @Override
    public void setDrawVM(@Nullable com.tordatix.coin.vm.DrawVM DrawVM) {
        this.drawVM = DrawVM;
        synchronized(this) {
            // Flag 0x8 appears in no mask in executeBindings, because drawVM is only read at click
            // time in _internalCallbackOnClick.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.tordatix.coin.BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration: 0 is the head LiveData and 1
     * the nickname LiveData. Any other slot reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommonUserVMUserHead((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCommonUserVMUserNickName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only the BR._all notice counts as a change. Bit 0x1 falls inside 0x15 but not 0x16, so a new
     * head value reloads the avatar without touching the nickname text.
     */
    public final boolean onChangeCommonUserVMUserHead(androidx.lifecycle.MutableLiveData<java.lang.String> CommonUserVMUserHead, int fieldId) {
        if (fieldId == com.tordatix.coin.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Uses bit 0x2, which among the view-updating masks only 0x16 contains, so a nickname update
     * rewrites topTextView alone.
     */
    public final boolean onChangeCommonUserVMUserNickName(androidx.lifecycle.MutableLiveData<java.lang.String> CommonUserVMUserNickName, int fieldId) {
        if (fieldId == com.tordatix.coin.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and zeroed under the same lock the setters use. A change arriving mid-pass
     * therefore sets fresh bits for the following pass instead of being wiped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String commonUserVMUserNickNameGet = null;
        com.tordatix.base.view.vm.CommonUserVM commonUserVM = this.commonUserVM;
        java.lang.String commonUserVMUserHeadGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> commonUserVMUserHead = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> commonUserVMUserNickName = null;

        // 0x17 is the union of the two read masks below. With only 0x8 set, meaning a new DrawVM,
        // nothing is read and no view is touched.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {
                    // read commonUserVM != null ? commonUserVM.getUserHead() : null
                    commonUserVMUserHead = ((commonUserVM != null) ? commonUserVM.getUserHead() : null);

                    // Re-points slot 0 at whatever LiveData the current CommonUserVM returns, so
                    // onFieldChange case 0 follows it. With no CommonUserVM, null is registered
                    // and the avatar gets a null string.
                    updateLiveDataRegistration(0, commonUserVMUserHead);


                    if (commonUserVMUserHead != null) {
                        // read commonUserVM.getUserHead().getValue()
                        commonUserVMUserHeadGet = commonUserVMUserHead.getValue();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                    // read commonUserVM != null ? commonUserVM.getUserNickName() : null
                    commonUserVMUserNickName = ((commonUserVM != null) ? commonUserVM.getUserNickName() : null);

                    updateLiveDataRegistration(1, commonUserVMUserNickName);


                    if (commonUserVMUserNickName != null) {
                        // read commonUserVM.getUserNickName().getValue()
                        commonUserVMUserNickNameGet = commonUserVMUserNickName.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {

            // The same mipmap is passed in both drawable positions. The head string may be null
            // when there is no CommonUserVM or the LiveData holds no value.
            com.tordatix.databinding.imageView.ImageViewBindingAdapter.loadCircleImage(this.imageView, commonUserVMUserHeadGet, R.mipmap.icon_fg_draw_default, R.mipmap.icon_fg_draw_default);
        }
        // After construction only invalidateAll sets 0x10, so listeners are not re-attached when
        // DrawVM changes; each callback looks up drawVM only when the click arrives.
        if ((dirtyFlags & 0x10L) != 0) {

            com.tordatix.databinding.view.ViewBindingAdapter.throttleClick(this.imageView, (android.view.View.OnClickListener) mCallback1, (java.lang.Long) null);
            com.tordatix.databinding.view.ViewBindingAdapter.throttleClick(this.layoutItem1, (android.view.View.OnClickListener) mCallback4, (java.lang.Long) null);
            com.tordatix.databinding.view.ViewBindingAdapter.throttleClick(this.layoutItem2, (android.view.View.OnClickListener) mCallback5, (java.lang.Long) null);
            com.tordatix.databinding.view.ViewBindingAdapter.throttleClick(this.layoutItem3, (android.view.View.OnClickListener) mCallback6, (java.lang.Long) null);
            com.tordatix.databinding.view.ViewBindingAdapter.throttleClick(this.layoutItem4, (android.view.View.OnClickListener) mCallback7, (java.lang.Long) null);
            com.tordatix.databinding.view.ViewBindingAdapter.throttleClick(this.layoutLinear, (android.view.View.OnClickListener) mCallback3, (java.lang.Long) null);
            com.tordatix.databinding.view.ViewBindingAdapter.throttleClick(this.topTextView, (android.view.View.OnClickListener) mCallback2, (java.lang.Long) null);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Receives null when there is no CommonUserVM or its nickname LiveData holds no value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topTextView, commonUserVMUserNickNameGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        boolean localVarDrawVM = false;
        // sourceId is the id given to the OnClickListener in the constructor. Ids outside 1 to 7
        // match no case and are ignored.
        switch(sourceId) {
            case 6: {
                // localize variables for thread safety
                // drawVM
                com.tordatix.coin.vm.DrawVM drawVM = this.drawVM;
                // A click before setDrawVM, or after DrawVM was set to null, is dropped without
                // effect; every case repeats this check.
                localVarDrawVM = (drawVM) != (null);
                // drawVM != null
                if (localVarDrawVM) {


                    drawVM.onClickDelete();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // drawVM
                com.tordatix.coin.vm.DrawVM drawVM = this.drawVM;
                localVarDrawVM = (drawVM) != (null);
                // drawVM != null
                if (localVarDrawVM) {


                    drawVM.onClickFeedback();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // drawVM
                com.tordatix.coin.vm.DrawVM drawVM = this.drawVM;
                localVarDrawVM = (drawVM) != (null);
                // drawVM != null
                if (localVarDrawVM) {


                    // topTextView (id 2) and imageView (id 1) both lead to onClickLogin.
                    drawVM.onClickLogin();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // drawVM
                com.tordatix.coin.vm.DrawVM drawVM = this.drawVM;
                localVarDrawVM = (drawVM) != (null);
                // drawVM != null
                if (localVarDrawVM) {


                    drawVM.onClickLogout();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // drawVM
                com.tordatix.coin.vm.DrawVM drawVM = this.drawVM;
                localVarDrawVM = (drawVM) != (null);
                // drawVM != null
                if (localVarDrawVM) {


                    drawVM.onCLickAbout();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // drawVM
                com.tordatix.coin.vm.DrawVM drawVM = this.drawVM;
                localVarDrawVM = (drawVM) != (null);
                // drawVM != null
                if (localVarDrawVM) {


                    drawVM.onCLickBuy();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // drawVM
                com.tordatix.coin.vm.DrawVM drawVM = this.drawVM;
                localVarDrawVM = (drawVM) != (null);
                // drawVM != null
                if (localVarDrawVM) {


                    drawVM.onClickLogin();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commonUserVM.userHead
        flag 1 (0x2L): commonUserVM.userNickName
        flag 2 (0x4L): commonUserVM
        flag 3 (0x8L): drawVM
        flag 4 (0x10L): null
    flag mapping end*/
}
