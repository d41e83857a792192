/*
 * Binds the act_import screen to ImportVM. The constructor maps seven views, keeps the root and
 * the vx button as fields, and creates two click listeners that call onClickVx and onClickQQ. Only
 * bit 0x2, set by invalidateAll, makes executeBindings attach those listeners. Bit 0x1 from
 * setImportVM schedules a pass that changes no view, because the handlers read mImportVM when
 * clicked. No LiveData is observed, so onFieldChange returns false for every field.
 */
package com.tordatix.coin.databinding;

import com.tordatix.coin.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordatix.coin.BR;
import com.tordatix.coin.R;
import com.tordatix.coin.vm.ImportVM;
import com.tordatix.databinding.view.ViewBindingAdapter;

public class ActImportBindingImpl extends ActImportBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views reachable only by id take slots 3 to 6 of the bindings array, and mapBindings
        // fills slots 0 to 2 from the layout's binding tags.
        sViewsWithIds.put(R.id.rl_head, 3);
        sViewsWithIds.put(R.id.img_back, 4);
        sViewsWithIds.put(R.id.ll_1, 5);
        sViewsWithIds.put(R.id.ad_scroll, 6);
    }
    /**
     * Starts with all bits set; invalidateAll in the constructor replaces this with 0x2.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView vxButton;
    @Nullable
    public final View.OnClickListener vxClickListener;
    @Nullable
    public final View.OnClickListener qqClickListener;

    public ActImportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActImportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local fields means this binding observes nothing, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (ScrollView) bindings[6]
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (LinearLayoutCompat) bindings[5]
            , (RelativeLayout) bindings[3]
            );
        this.qqButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.vxButton = (ImageView) bindings[1];
        this.vxButton.setTag(null);
        setRootTag(root);
        // listeners
        vxClickListener = new OnClickListener(this, 1);
        qqClickListener = new OnClickListener(this, 2);
        // Queues the first pass with bit 0x2, which attaches both click listeners.
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ImportVM is set under the layout variable id BR.viewModel. Any other id leaves the
        // binding unchanged and returns false.
        if (BR.viewModel == variableId) {
            setImportVM((ImportVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImportVM(@Nullable ImportVM ImportVM) {
        this.mImportVM = ImportVM;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so this rebind touches no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags under the lock so that bits set concurrently stay for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            // Both listeners are final and created once in the constructor, so attaching them only
            // on full invalidation covers every later view model change.
            ViewBindingAdapter.throttleClick(this.qqButton, this.qqClickListener, null);
            ViewBindingAdapter.throttleClick(this.vxButton, this.vxClickListener, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // sourceId 1 comes from the vx button's listener and 2 from the qq button's. With no
        // ImportVM set, either click does nothing.
        switch(sourceId) {
            case 1: {
                ImportVM importVM = mImportVM;
                if (importVM != null) {
                    importVM.onClickVx();
                }
                break;
            }
            case 2: {
                ImportVM importVM = mImportVM;
                if (importVM != null) {
                    importVM.onClickQQ();
                }
                break;
            }
        }
    }
}
