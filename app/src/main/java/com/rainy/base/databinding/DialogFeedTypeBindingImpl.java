/*
 * Turns clicks on three type rows into calls to the view model. Each row gets an OnClickListener
 * carrying a source id from 1 to 3; a click calls back into _internalCallbackOnClick, which reads
 * the current view model and passes the matching type number and string to onSelect. The listeners
 * are installed through ViewBindingAdapter.throttleClick on dirty bit 0x2 and hold this binding,
 * not the model, so a view model set or replaced later is used from the next click on. A click
 * before any view model is set does nothing.
 */
package com.rainy.base.databinding;

import com.tordatix.coin.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rainy.base.R;
import com.tordatix.base.view.vm.FeedTypeVM;
import com.tordatix.databinding.view.ViewBindingAdapter;

/**
 * Binds dialog_feed_type: each type row calls FeedTypeVM.onSelect with its type and text.
 */
public class DialogFeedTypeBindingImpl extends DialogFeedTypeBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The rows are found by their binding tags, so no id table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;

    public DialogFeedTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three rows at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DialogFeedTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // The source id given to each listener picks the case in _internalCallbackOnClick, so it
        // must match the row's type number.
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        // The constructor's invalidateAll sets bit 0x2, which is the bit executeBindings checks to
        // install the click listeners on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set here, not the view model bit, because the model is never read
                // while binding.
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
        // For example setVariable(BR.viewModel, model) stores the model and returns true, while
        // any other id changes nothing and returns false; a value that is not a FeedTypeVM throws
        // ClassCastException.
        if (com.tordatix.coin.BR.viewModel == variableId) {
            setViewModel((FeedTypeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FeedTypeVM ViewModel) {
        // Read only at click time, so no rebind is needed for it
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the model as changed, but executeBindings does not test it, so the
            // rebind this triggers changes nothing on screen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.tordatix.coin.BR.viewModel);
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
            // Read and cleared under one lock so a request made during this pass sets its flag
            // again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listeners are installed once per invalidateAll, and each reaches the model
            // through this binding, so replacing the model needs no new listeners.
            ViewBindingAdapter.throttleClick(this.mboundView1, mCallback1, null);
            ViewBindingAdapter.throttleClick(this.mboundView2, mCallback2, null);
            ViewBindingAdapter.throttleClick(this.mboundView3, mCallback3, null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel
        FeedTypeVM viewModel = mViewModel;
        // The model is read once into a local, so a setViewModel during the click cannot swap it
        // halfway; a null model drops the click.
        if (viewModel == null) {
            return;
        }
        // For example a click on the second row arrives as sourceId 2 and calls onSelect(2, text
        // of R.string.feed_type_2); the text is looked up at click time from the root view's
        // resources.
        switch(sourceId) {
            case 1: {
                viewModel.onSelect(1, getRoot().getResources().getString(R.string.feed_type_1));
                break;
            }
            case 2: {
                viewModel.onSelect(2, getRoot().getResources().getString(R.string.feed_type_2));
                break;
            }
            case 3: {
                viewModel.onSelect(3, getRoot().getResources().getString(R.string.feed_type_3));
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
