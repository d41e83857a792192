/*
 * Connects the feedback screen to a FeedVM. The selected type's description, the message text and
 * the contact text come from three MutableLiveData observed as local fields 0 to 2. Text typed
 * into the two EditTexts flows back through the inverse listeners into the text and contact
 * LiveData, then into onFieldChange and another binding pass. executeBindings takes and clears the
 * dirty bits, re-reads only the LiveData whose bits are set and writes the matching views. The
 * title, back handler, text watchers and both click hooks are installed on the first pass only.
 */
package com.rainy.base.databinding;

import com.tordatix.coin.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.rainy.base.R;
import com.tordatix.base.view.dto.FeedDto;
import com.tordatix.base.view.vm.CommonUserVM;
import com.tordatix.base.view.vm.FeedVM;
import com.tordatix.databinding.view.ViewBindingAdapter;
import com.tordatix.ui.view.ActionBar;
import com.tordatix.ui.view.ActionBarAdapter;

import kotlin.Unit;

/**
 * Binds fg_feed: the picked type's text, content and contact (both two-way) follow FeedVM; the
 * back arrow, the type row and the send button call the view model.
 */
public class FgFeedBindingImpl extends FgFeedBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 9 hold the views found by id, and slots 0 to 5 hold the root and the other
        // bound views. Together they make the 10 slots passed to mapBindings.
        sViewsWithIds.put(R.id.feed_parent, 6);
        sViewsWithIds.put(R.id.feed_type_title, 7);
        sViewsWithIds.put(R.id.feed_content_title, 8);
        sViewsWithIds.put(R.id.feed_contact_title, 9);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ActionBar mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final EditText mboundView3;
    @NonNull
    public final EditText mboundView4;
    @NonNull
    public final TextView mboundView5;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    public final InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.text.getValue() = mboundView3 text
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            FeedVM viewModel = mViewModel;
            MutableLiveData<String> viewModelText = viewModel != null ? viewModel.getText() : null;
            if (viewModelText != null) {
                // Writing the LiveData sets 0x2 through onFieldChange, and the next pass calls
                // setText with the same string. TextViewBindingAdapter.setText skips text equal to
                // what is already shown, so the round trip stops there.
                viewModelText.setValue(callbackArg_0);
            }
        }
    };
    /**
     * Same round trip as the listener above, for the contact field, its LiveData (local field 2)
     * and flag 0x4.
     */
    public final InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.contact.getValue() = mboundView4 text
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            FeedVM viewModel = mViewModel;
            MutableLiveData<String> viewModelContact = viewModel != null ? viewModel.getContact() : null;
            if (viewModelContact != null) {
                viewModelContact.setValue(callbackArg_0);
            }
        }
    };

    public FgFeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FgFeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed LiveData: selectDesc 0, text 1, contact 2
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ActionBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask of executeBindings (0x31, 0x32, 0x34, 0x20), so the first
                // pass reads all the LiveData and installs every listener.
                mDirtyFlags = 0x20L;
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
        // userVM is checked before viewModel. An id matching neither leaves the state untouched
        // and returns false.
        if (com.tordatix.coin.BR.userVM == variableId) {
            setUserVM((CommonUserVM) variable);
        }
        else if (com.tordatix.coin.BR.viewModel == variableId) {
            setViewModel((FeedVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserVM(@Nullable CommonUserVM UserVM) {
        // No expression reads it, so it only marks its flag
        this.mUserVM = UserVM;
        synchronized(this) {
            // Bit 0x8 is in none of the masks 0x31, 0x32, 0x34 or 0x20.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.tordatix.coin.BR.userVM);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable FeedVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in masks 0x31, 0x32 and 0x34. The next pass therefore re-reads and
            // re-registers all three LiveData from the new model, or unregisters them when the
            // model is null.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.tordatix.coin.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only _all notifications count. Local field 0 maps to 0x1 (type description), 1 to 0x2
        // (text) and 2 to 0x4 (contact). Returning true makes the base class schedule a rebind,
        // and an unknown field returns false.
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
            // The flags are taken and zeroed together under the lock. Bits set by a change during
            // this pass therefore start a new pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedVM viewModel = mViewModel;
        String selectDescDesc = null;
        String textGet = null;
        String contactGet = null;

        // 0x10 (view model) and 0x20 (first pass) re-read every LiveData
        if ((dirtyFlags & 0x31L) != 0) {
            MutableLiveData<FeedDto> selectDesc = viewModel != null ? viewModel.getSelectDesc() : null;
            updateLiveDataRegistration(0, selectDesc);
            // A null LiveData or a null FeedDto leaves the description null, and that null is what
            // the type row receives.
            FeedDto selectDescGet = selectDesc != null ? selectDesc.getValue() : null;
            if (selectDescGet != null) {
                selectDescDesc = selectDescGet.getDesc();
            }
        }
        // Example: after typing in the content box only 0x2 is set. 0x2 & 0x32 is nonzero while
        // 0x2 & 0x31 and 0x2 & 0x34 are zero, so only the text is re-read and only mboundView3 is
        // set.
        if ((dirtyFlags & 0x32L) != 0) {
            MutableLiveData<String> text = viewModel != null ? viewModel.getText() : null;
            updateLiveDataRegistration(1, text);
            if (text != null) {
                textGet = text.getValue();
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            MutableLiveData<String> contact = viewModel != null ? viewModel.getContact() : null;
            updateLiveDataRegistration(2, contact);
            if (contact != null) {
                contactGet = contact.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
            ActionBarAdapter.setTitle(this.mboundView1, R.string.feed_title);
            // The back lambda returns Unit.INSTANCE to satisfy a Kotlin function type. It looks up
            // mViewModel when back is pressed, not when the lambda is installed.
            ActionBarAdapter.setBack(this.mboundView1, () -> {
                FeedVM vm = mViewModel;
                if (vm != null) {
                    vm.back();
                }
                return Unit.INSTANCE;
            });
            // The type row gets mCallback1 and the send view gets mCallback2. Both go through
            // throttleClick and resolve mViewModel only when clicked.
            ViewBindingAdapter.throttleClick(this.mboundView2, mCallback1, null);
            // The three nulls leave the other watcher callbacks empty, and only the inverse
            // listener is attached, so each edit reaches the view model.
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, mboundView4androidTextAttrChanged);
            ViewBindingAdapter.throttleClick(this.mboundView5, mCallback2, null);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, selectDescDesc);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, textGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, contactGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel
        FeedVM viewModel = mViewModel;
        // A null model ignores both clicks, and source ids other than 1 and 2 fall through the
        // switch without any effect.
        if (viewModel == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                viewModel.selectType();
                break;
            }
            case 2: {
                viewModel.send();
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectDesc
        flag 1 (0x2L): viewModel.text
        flag 2 (0x4L): viewModel.contact
        flag 3 (0x8L): userVM
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
