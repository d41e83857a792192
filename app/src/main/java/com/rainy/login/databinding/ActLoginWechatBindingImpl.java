/*
 * Concrete binding for act_login_wechat that keeps the logo, name and version views in step with
 * three LiveData of the view model. Setting the view model or a LiveData change sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits under the lock
 * and reapplies only the views whose bits were set. The constructor maps the layout's views into a
 * ten-slot array and schedules the first full pass.
 */
package com.rainy.login.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.rainy.login.R;
import com.tordatix.login.vm.LogInWechatVM;

/**
 * Binds act_login_wechat: logo, name and version follow the view model's LiveData. The buttons
 * are wired by LogInAct itself.
 */
public class ActLoginWechatBindingImpl extends ActLoginWechatBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 9 hold views found by id; slot 0 is the root and slots 1 to 3 are the tagged
        // bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_bg, 4);
        sViewsWithIds.put(R.id.login_tick, 5);
        sViewsWithIds.put(R.id.login_qq, 6);
        sViewsWithIds.put(R.id.login_wechat, 7);
        sViewsWithIds.put(R.id.login_agreement, 8);
        sViewsWithIds.put(R.id.login_close, 9);
    }
    // views
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final TextView mboundView3;

    public ActLoginWechatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 10 slots, matching the indices the three-argument constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActLoginWechatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed LiveData: appName 0, appLogo 1, appVersion 2
        super(bindingComponent, root, 3
            , (AppCompatImageView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            );
        // The bound views' tags are needed only for mapping, so they are cleared; setRootTag then
        // stores this binding on the root.
        this.rootLayout.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.loginName.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough, because every mask in executeBindings includes it, so all
                // three views get bound.
                mDirtyFlags = 0x10L;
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
        // Any other id returns false, which tells the caller the variable does not belong to this
        // layout.
        if (com.tordatix.coin.BR.viewModel == variableId) {
            setViewModel((LogInWechatVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LogInWechatVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three masks, so a new view model re-reads and re-registers all
            // three LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.tordatix.coin.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes count; a true result tells the base class that this binding
        // needs a rebind.
        if (fieldId != com.tordatix.coin.BR._all) {
            return false;
        }
        synchronized(this) {
            // Each local id sets the one bit whose mask re-reads that LiveData, so a name change
            // alone leaves the logo and version untouched.
            switch (localFieldId) {
                case 0 :
                    mDirtyFlags |= 0x1L;
                    return true;
                case 1 :
                    mDirtyFlags |= 0x2L;
                    return true;
                case 2 :
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LogInWechatVM viewModel = mViewModel;
        String appNameGet = null;
        Drawable appLogoGet = null;
        String appVersionGet = null;

        // 0x8 (view model) and 0x10 (first pass) re-read every LiveData
        if ((dirtyFlags & 0x19L) != 0) {
            // A null view model gives a null LiveData, which drops the old registration and leaves
            // appNameGet null, so the name view is cleared.
            MutableLiveData<String> appName = viewModel != null ? viewModel.getAppName() : null;
            updateLiveDataRegistration(0, appName);
            if (appName != null) {
                appNameGet = appName.getValue();
            }
        }
        // Worked mask: 0x1a is 0x10 | 0x8 | 0x2, so an appName change alone (0x1) skips this block
        // and the logo is left as is.
        if ((dirtyFlags & 0x1aL) != 0) {
            MutableLiveData<Drawable> appLogo = viewModel != null ? viewModel.getAppLogo() : null;
            updateLiveDataRegistration(1, appLogo);
            if (appLogo != null) {
                appLogoGet = appLogo.getValue();
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            MutableLiveData<String> appVersion = viewModel != null ? viewModel.getAppVersion() : null;
            updateLiveDataRegistration(2, appVersion);
            if (appVersion != null) {
                appVersionGet = appVersion.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.loginName, appNameGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, appLogoGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, appVersionGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.appName
        flag 1 (0x2L): viewModel.appLogo
        flag 2 (0x4L): viewModel.appVersion
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
