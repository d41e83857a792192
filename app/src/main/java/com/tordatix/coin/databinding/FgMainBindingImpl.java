/*
 * Binds the main fragment's layout to a CommonUserVM and a MainVM. The user's isVIP LiveData is
 * observed in slot 0, and its value, unboxed to false when absent, goes to the gone adapter for
 * linearLayout. Seven views get throttled click listeners on the pass after invalidateAll. Each
 * routes through _internalCallbackOnClick to a MainVM method such as openDraw, clickVip,
 * clickInput or clickDwgTest. All pending work is tracked in mDirtyFlags, which setters and the
 * LiveData handler set under lock and executeBindings consumes.
 */
package com.tordatix.coin.databinding;

import com.tordatix.coin.generated.callback.OnClickListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordatix.coin.R;

public class FgMainBindingImpl extends FgMainBinding implements OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the scroll view is found by id. It takes slot 8, the last of the 9 slots
        // mapBindings fills, and gets no binding expression.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ad_scroll, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView5;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView6;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView7;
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
     * Fills a 9-slot array from the inflated tree, with slot 0 holding the root ConstraintLayout,
     * before the array constructor runs.
     */
    public FgMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FgMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 matches the single observer slot used for user.isVIP(). The base class gets
        // the scroll view, image view and linear layout from slots 8, 1 and 2.
        super(bindingComponent, root, 1
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            );
        this.imageView.setTag(null);
        this.linearLayout.setTag(null);
        // Slots 0 and 3 to 7 have no field in the base class, so they are kept here as mboundView
        // fields for the adapter calls.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 6);
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback7 = new OnClickListener(this, 7);
        mCallback5 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Last step of construction, because the pass it schedules uses the listeners assigned
        // just above.
        invalidateAll();
    }

    /**
     * Sets exactly 0x8, which sits in both the 0x8 and 0xb masks. The next pass therefore applies
     * the radius, attaches the seven listeners and re-reads the VIP value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
     * BR.commonVM goes to setUser and BR.viewModel to setVm. Other ids return false, and a value
     * of the wrong type for a matched id throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.tordatix.coin.BR.commonVM == variableId) {
            setUser((com.tordatix.base.view.vm.CommonUserVM) variable);
        }
        else if (com.tordatix.coin.BR.viewModel == variableId) {
            setVm((com.tordatix.coin.vm.MainVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is in mask 0xb, so a new CommonUserVM has its isVIP() LiveData observed in slot 0
     * and its value re-applied. The listeners and radius are left as they are.
     */
    @Override
    public void setUser(@Nullable com.tordatix.base.view.vm.CommonUserVM User) {
        this.user = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.tordatix.coin.BR.commonVM);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.tordatix.coin.vm.MainVM Vm) {
        this.vm = Vm;
        synchronized(this) {
            // Flag 0x4 is in no executeBindings mask; vm is only read inside _internalCallbackOnClick.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.tordatix.coin.BR.viewModel);
        super.requestRebind();
    }

    /**
     * Slot 0, the VIP LiveData, is the only observed field; anything else reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserVip((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Counts only the BR._all notice. Bit 0x1 lies in mask 0xb but not 0x8, so a VIP update
     * re-runs gone without re-attaching listeners.
     */
    public final boolean onChangeUserVip(androidx.lifecycle.MutableLiveData<java.lang.Boolean> UserVip, int fieldId) {
        if (fieldId == com.tordatix.coin.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the flags under the lock the setters use, so updates that land during the
     * pass set bits for the next one.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean userVipBoolean = false;
        com.tordatix.base.view.vm.CommonUserVM user = this.user;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> userVip = null;
        java.lang.Boolean userVipGet = null;

        // 0xb is 0x8 | 0x2 | 0x1, so the setup pass, a new user or a VIP change each re-read the
        // value.
        if ((dirtyFlags & 0xbL) != 0) {



                // read user != null ? user.isVIP() : null
                userVip = ((user != null) ? user.isVIP() : null);

                // Re-points slot 0 at the LiveData of the current user, or at null when there is
                // none.
                updateLiveDataRegistration(0, userVip);


                // safeUnbox afterwards turns a missing user, missing LiveData or null value into
                // false. For example, a null user gives userVipGet null and userVipBoolean false.
                if (userVip != null) {
                    // read user.isVIP().getValue()
                    userVipGet = userVip.getValue();
                }


                // read safeUnbox(user.isVIP().getValue())
                userVipBoolean = androidx.databinding.ViewDataBinding.safeUnbox(userVipGet);
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            com.tordatix.databinding.view.ViewBindingAdapter.throttleClick(this.imageView, (android.view.View.OnClickListener) mCallback1, (java.lang.Long) null);
            // The fixed 22.0f radius is applied only on passes where 0x8 is set.
            com.tordatix.databinding.view.ViewBindingAdapter.radius(this.linearLayout, 22.0f);
            com.tordatix.databinding.view.ViewBindingAdapter.throttleClick(this.linearLayout, (android.view.View.OnClickListener) mCallback2, (java.lang.Long) null);
            com.tordatix.databinding.view.ViewBindingAdapter.throttleClick(this.mboundView3, (android.view.View.OnClickListener) mCallback3, (java.lang.Long) null);
            com.tordatix.databinding.view.ViewBindingAdapter.throttleClick(this.mboundView4, (android.view.View.OnClickListener) mCallback4, (java.lang.Long) null);
            com.tordatix.databinding.view.ViewBindingAdapter.throttleClick(this.mboundView5, (android.view.View.OnClickListener) mCallback5, (java.lang.Long) null);
            com.tordatix.databinding.view.ViewBindingAdapter.throttleClick(this.mboundView6, (android.view.View.OnClickListener) mCallback6, (java.lang.Long) null);
            com.tordatix.databinding.view.ViewBindingAdapter.throttleClick(this.mboundView7, (android.view.View.OnClickListener) mCallback7, (java.lang.Long) null);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Receives false whenever no user, LiveData or value is present.
            com.tordatix.databinding.view.ViewBindingAdapter.gone(this.linearLayout, userVipBoolean);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        boolean localVarVm = false;
        // Ids outside 1 to 7 match no case. Each case copies vm into a local first and does
        // nothing while no MainVM is set.
        switch(sourceId) {
            case 6: {
                // localize variables for thread safety
                // vm
                com.tordatix.coin.vm.MainVM vm = this.vm;
                localVarVm = (vm) != (null);
                // vm != null
                if (localVarVm) {


                    // Ids 4 to 7 all call clickDwgTest, each with its own file name and label pair
                    // fixed here.
                    vm.clickDwgTest("sample3.dwg", "示例3");
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm
                com.tordatix.coin.vm.MainVM vm = this.vm;
                localVarVm = (vm) != (null);
                // vm != null
                if (localVarVm) {


                    vm.clickDwgTest("sample1.dwg", "示例1");
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                com.tordatix.coin.vm.MainVM vm = this.vm;
                localVarVm = (vm) != (null);
                // vm != null
                if (localVarVm) {


                    vm.clickVip();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // vm
                com.tordatix.coin.vm.MainVM vm = this.vm;
                localVarVm = (vm) != (null);
                // vm != null
                if (localVarVm) {


                    vm.clickDwgTest("sample4.dwg", "示例4");
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // vm
                com.tordatix.coin.vm.MainVM vm = this.vm;
                localVarVm = (vm) != (null);
                // vm != null
                if (localVarVm) {


                    vm.clickDwgTest("sample5.dwg", "示例2");
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                com.tordatix.coin.vm.MainVM vm = this.vm;
                localVarVm = (vm) != (null);
                // vm != null
                if (localVarVm) {


                    vm.clickInput();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // vm
                com.tordatix.coin.vm.MainVM vm = this.vm;
                localVarVm = (vm) != (null);
                // vm != null
                if (localVarVm) {


                    // imageView, id 1, is the view wired to openDraw.
                    vm.openDraw();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user.vip
        flag 1 (0x2L): user
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
