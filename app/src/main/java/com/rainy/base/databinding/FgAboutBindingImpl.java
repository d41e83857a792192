/*
 * Connects the about screen's views to an AboutVM. The app name, logo and version come from three
 * MutableLiveData that the binding observes as local fields 0 to 2. Setting the model, or a change
 * in one of the LiveData, sets bits in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears the flags, re-reads only the LiveData whose bits are set, and writes the
 * matching views; fixed titles and the click hook are applied on the first pass only. Clicks on
 * the update item go through mCallback1 to _internalCallbackOnClick, which forwards them to the
 * current model.
 */
package com.rainy.base.databinding;

import com.tordatix.coin.generated.callback.OnClickListener;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.rainy.base.R;
import com.tordatix.base.view.vm.AboutVM;
import com.tordatix.databinding.view.ViewBindingAdapter;
import com.tordatix.ui.view.ActionBar;
import com.tordatix.ui.view.ActionBarAdapter;
import com.tordatix.ui.view.SettingItem;
import com.tordatix.ui.view.SettingItemAdapter;

/**
 * Binds fg_about: logo, name and version follow AboutVM's LiveData; the version item calls
 * onClickUpdate.
 */
public class FgAboutBindingImpl extends FgAboutBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView4;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;

    public FgAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 6 slots: the root at 0 and five child views at 1 to 5. The constructor casts
        // bindings[1] to bindings[5] in a fixed order, so those casts must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FgAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed LiveData: appName 0, appLogo 1, appVersion 2
        super(bindingComponent, root, 3
            , (ActionBar) bindings[1]
            , (ImageView) bindings[2]
            , (SettingItem) bindings[5]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.actionBar.setTag(null);
        this.logoImage.setTag(null);
        this.nameText.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.updateItem.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings (0x19, 0x1a, 0x1c, 0x10). The
                // first pass therefore reads all three LiveData and also sets the titles and the
                // click hook.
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
        // Only the viewModel id is accepted. Any other id leaves the binding untouched and returns
        // false.
        if (com.tordatix.coin.BR.viewModel == variableId) {
            setViewModel((AboutVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AboutVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in masks 0x19, 0x1a and 0x1c, so a new model, or null, makes the next pass
            // re-read and re-register all three LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.tordatix.coin.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change counts only when it is reported with the _all field id. localFieldId then picks
        // the bit: 0 (name) sets 0x1, 1 (logo) sets 0x2 and 2 (version) sets 0x4. Returning true
        // makes the base class schedule a rebind.
        if (fieldId != com.tordatix.coin.BR._all) {
            return false;
        }
        synchronized(this) {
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
            // The flags are read and zeroed in one locked step. A change that arrives during this
            // pass therefore sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AboutVM viewModel = mViewModel;
        String appNameGet = null;
        Drawable appLogoGet = null;
        String appVersionGet = null;

        // 0x8 (view model) and 0x10 (first pass) re-read every LiveData
        if ((dirtyFlags & 0x19L) != 0) {
            MutableLiveData<String> appName = viewModel != null ? viewModel.getAppName() : null;
            // Registering null, which happens when there is no model, drops any observer left on
            // an earlier model's LiveData. A non-null LiveData is observed as local field 0, and
            // its changes come back through onFieldChange.
            updateLiveDataRegistration(0, appName);
            if (appName != null) {
                appNameGet = appName.getValue();
            }
        }
        // Example: only the logo changes, so the flags are 0x2. 0x2 & 0x1a is nonzero while 0x2 &
        // 0x19 and 0x2 & 0x1c are zero, so only the logo is re-read and only logoImage is
        // rewritten.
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
        if ((dirtyFlags & 0x10L) != 0) {
            ActionBarAdapter.setTitle(this.actionBar, R.string.about_title);
            SettingItemAdapter.setTitle(this.updateItem, R.string.about_check_update);
            // The listener is installed once and looks up mViewModel at click time, so swapping
            // the model later needs no reinstall.
            ViewBindingAdapter.throttleClick(this.updateItem, mCallback1, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, appNameGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.logoImage, appLogoGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The version goes to mboundView4, the plain text view at slot 4, not to updateItem.
            TextViewBindingAdapter.setText(this.mboundView4, appVersionGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel
        AboutVM viewModel = mViewModel;
        // viewModel != null
        if (viewModel != null) {
            viewModel.onClickUpdate();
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
