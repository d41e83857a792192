/*
 * Binds the act_buy screen to three view models. It feeds adapters and LiveData from the price and
 * rights view models into the two RecyclerViews, shows the old and current price text, applies
 * fixed styling once, and routes the buy and member clicks to BuyVM. Each setter and each LiveData
 * change callback ORs a bit into mDirtyFlags and asks for a rebind. executeBindings then takes and
 * clears those bits under the lock and refreshes only the views whose masks intersect them. Bits
 * 0x1 to 0x8 are the observed LiveData (old price, current price, price list, rights list), 0x10
 * is the rights VM, 0x20 the price VM, 0x40 the buy VM and 0x80 a full invalidation.
 */
package com.tordatix.coin.databinding;

import com.tordatix.coin.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.tordatix.base.view.dto.PriceDTO;
import com.tordatix.base.view.vm.PriceVM;
import com.tordatix.coin.BR;
import com.tordatix.coin.R;
import com.tordatix.coin.dto.VipRightsDto;
import com.tordatix.coin.vm.BuyVM;
import com.tordatix.coin.vm.RyPriceVM;
import com.tordatix.coin.vm.RyRightsVM;
import com.tordatix.databinding.recyclerview.adapter.RecyclerViewBindAdapter;
import com.tordatix.databinding.recyclerview.item.ItemBinder;
import com.tordatix.databinding.view.ViewBindingAdapter;
import com.tordatix.ui.view.ActionBar;
import com.tordatix.ui.view.ActionBarAdapter;
import com.tordatix.viewmodel.RecyclerAndroidViewModel;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

public class ActBuyBindingImpl extends ActBuyBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reachable only by id go to fixed slots 11 and 12 of the bindings array.
        // mapBindings fills the remaining slots from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_vip_card, 11);
        sViewsWithIds.put(R.id.img_select, 12);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x80
     * before any binding runs.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final AppCompatTextView memberText;
    @NonNull
    public final LinearLayoutCompat rightsLayout;
    @NonNull
    public final LinearLayoutCompat priceListLayout;
    @NonNull
    public final LinearLayoutCompat priceLayout;
    @NonNull
    public final AppCompatTextView realPriceView;
    @NonNull
    public final TextView buyText;
    /**
     * Created with source id 1, so its clicks return through _internalCallbackOnClick case 1.
     */
    @Nullable
    public final View.OnClickListener buyClickListener;
    /**
     * Created with source id 2, which _internalCallbackOnClick maps to clickMember.
     */
    @Nullable
    public final View.OnClickListener memberClickListener;

    public ActBuyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into 13 slots, indices 0 to 12, which the other constructor casts
        // into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActBuyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of local observable fields, matching LiveData ids 0 to 3 in
        // onFieldChange. Slot 1 is the action bar, 2 the rights list, 5 the price list and 8 the
        // old price text.
        super(bindingComponent, root, 4
            , (ActionBar) bindings[1]
            , (AppCompatImageView) bindings[12]
            , (LinearLayoutCompat) bindings[11]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[2]
            , (AppCompatTextView) bindings[8]
            );
        // Clearing each tag removes the marker the layout used to locate the view during
        // mapBindings.
        this.actionBar.setTag(null);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.memberText = (AppCompatTextView) bindings[10];
        this.memberText.setTag(null);
        this.rightsLayout = (LinearLayoutCompat) bindings[3];
        this.rightsLayout.setTag(null);
        this.priceListLayout = (LinearLayoutCompat) bindings[4];
        this.priceListLayout.setTag(null);
        this.priceLayout = (LinearLayoutCompat) bindings[6];
        this.priceLayout.setTag(null);
        this.realPriceView = (AppCompatTextView) bindings[7];
        this.realPriceView.setTag(null);
        this.buyText = (TextView) bindings[9];
        this.buyText.setTag(null);
        this.priceList.setTag(null);
        this.rightsList.setTag(null);
        this.oldPriceText.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // listeners
        buyClickListener = new OnClickListener(this, 1);
        memberClickListener = new OnClickListener(this, 2);
        // Queues the first pass with only bit 0x80. Because 0x80 is in every mask, that pass
        // applies the constant settings and also fills the lists and texts from whatever view
        // models are set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: earlier pending bits can be dropped because
                // 0x80 already selects every binding in executeBindings.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even 0x40 from setBuyVM, which updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps layout variable ids to setters and returns false for ids this layout does not
        // declare. The buy view model arrives under BR.viewModel.
        if (BR.ryRightsVM == variableId) {
            setRightsVM((RyRightsVM) variable);
        }
        else if (BR.ryPriceVM == variableId) {
            setPriceVM((RyPriceVM) variable);
        }
        else if (BR.viewModel == variableId) {
            setBuyVM((BuyVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRightsVM(@Nullable RyRightsVM RightsVM) {
        this.mRightsVM = RightsVM;
        synchronized(this) {
            // Bit 0x10 is only in mask 0x98, so only the rights list is rebound.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.ryRightsVM);
        super.requestRebind();
    }
    @Override
    public void setPriceVM(@Nullable RyPriceVM PriceVM) {
        this.mPriceVM = PriceVM;
        synchronized(this) {
            // Bit 0x20 is in masks 0xa1, 0xa2 and 0xa4, so the price list and both price texts are
            // rebound and their LiveData re-registered against the new view model.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.ryPriceVM);
        super.requestRebind();
    }
    @Override
    public void setBuyVM(@Nullable BuyVM BuyVM) {
        this.mBuyVM = BuyVM;
        synchronized(this) {
            // Bit 0x40 is in none of executeBindings' masks, so a new BuyVM changes no view. It
            // only matters when a click reads mBuyVM.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration. Returning true tells
        // ViewDataBinding that the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeOldPrice((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeRealPrice((MutableLiveData) object, fieldId);
            case 2 :
                return onChangePriceList((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeRightsList((MutableLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeOldPrice(MutableLiveData<String> LiveData, int fieldId) {
        // LiveData changes arrive with BR._all, so any new old-price value sets bit 0x1. Other
        // field ids are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRealPrice(MutableLiveData<String> LiveData, int fieldId) {
        // Sets bit 0x2, so the next pass re-reads the current price text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePriceList(MutableLiveData<List<PriceDTO>> LiveData, int fieldId) {
        // Sets bit 0x4, which passes mask 0xa4 and rebinds the price list adapter.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRightsList(MutableLiveData<List<VipRightsDto>> LiveData, int fieldId) {
        // Sets bit 0x8, which falls inside the rights mask 0x98.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set by another thread after this point
            // stay for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The fields are copied once so every read in this pass uses the same view model even if a
        // setter runs meanwhile.
        RecyclerAndroidViewModel RightsVM = mRightsVM;
        RyPriceVM PriceVM = mPriceVM;
        int priceListItemDiffHandlerIntervalTime = 0;
        // 0x98 combines full invalidation, the rights view model and the rights LiveData. For
        // example, setRightsVM alone (0x10) gives 0x10 and rebinds the rights list, while a price
        // list change alone (0x4) gives 0 and skips it.
        long rightsDirtyFlags = 0x98L & dirtyFlags;
        int rightsListItemDiffHandlerIntervalTime;
        Function2 rightsListItemLongClick;
        Function5 rightsListItemChangeBindViewHolder;
        MutableLiveData rightsListLiveData;
        ItemBinder rightsListItemItemBinder;
        Function2 rightsListItemClick;
        Function2 rightsListItemDiffContentHolder;
        Function4 rightsListItemBindViewHolder;
        Function2 rightsListItemDiffItemHolder;
        Function3 rightsListItemChangePayload;

        if (rightsDirtyFlags != 0L) {
                // With no rights view model, every list argument becomes null or 0, and these
                // values are still handed to setItemDiffHandler below.
                if (RightsVM != null) {
                    rightsListItemDiffHandlerIntervalTime = RightsVM.getIntervalTime();
                    rightsListItemChangeBindViewHolder = RightsVM.getItemChangeBindViewHolder();
                    rightsListItemItemBinder = RightsVM.itemBinder();
                    rightsListItemClick = RightsVM.getItemClick();
                    rightsListItemDiffContentHolder = RightsVM.getDiffContentHolder();
                    rightsListItemBindViewHolder = RightsVM.getItemBindViewHolder();
                    rightsListLiveData = RightsVM.getData();
                    rightsListItemDiffItemHolder = RightsVM.getDiffItemHolder();
                    rightsListItemChangePayload = RightsVM.getItemChangePayload();
                    rightsListItemLongClick = RightsVM.getItemLongClick();
                } else {
                    rightsListItemLongClick = null;
                    rightsListItemDiffHandlerIntervalTime = 0;
                    rightsListItemChangeBindViewHolder = null;
                    rightsListLiveData = null;
                    rightsListItemItemBinder = null;
                    rightsListItemClick = null;
                    rightsListItemDiffContentHolder = null;
                    rightsListItemBindViewHolder = null;
                    rightsListItemDiffItemHolder = null;
                    rightsListItemChangePayload = null;
                }

                // Observes the rights LiveData under local id 3, replacing whatever was observed
                // there and stopping observation when null. LiveData is only observed while the
                // binding has a lifecycle owner.
                updateLiveDataRegistration(3, rightsListLiveData);

                if (rightsListLiveData != null) {
                    List rightsListValue = (List) rightsListLiveData.getValue();
                }
        } else {
            rightsListItemDiffHandlerIntervalTime = 0;
            rightsListLiveData = null;
            rightsListItemItemBinder = null;
            rightsListItemDiffItemHolder = null;
            rightsListItemDiffContentHolder = null;
            rightsListItemClick = null;
            rightsListItemLongClick = null;
            rightsListItemBindViewHolder = null;
            rightsListItemChangePayload = null;
            rightsListItemChangeBindViewHolder = null;
        }
        String oldPriceText;
        String realPriceText;
        MutableLiveData priceListLiveData;
        Function3 priceListItemChangePayload;
        Function2 priceListItemDiffContentHolder;
        ItemBinder priceListItemItemBinder;
        Function2 priceListItemDiffItemHolder;
        Function5 priceListItemChangeBindViewHolder;
        Function2 priceListItemClick;
        Function2 priceListItemLongClick;
        Function4 priceListItemBindViewHolder;
        // 0xa7 is the union of the three price masks below, so the price view model is consulted
        // whenever any of its three LiveData, the view model itself or a full invalidation is
        // pending.
        if ((dirtyFlags & 0xa7L) != 0L) {
            if ((dirtyFlags & 0xa4L) != 0L) {
                if (PriceVM != null) {
                    priceListItemChangePayload = PriceVM.getItemChangePayload();
                    priceListItemDiffContentHolder = PriceVM.getDiffContentHolder();
                    priceListItemItemBinder = PriceVM.itemBinder();
                    priceListItemDiffItemHolder = PriceVM.getDiffItemHolder();
                    priceListItemDiffHandlerIntervalTime = PriceVM.getIntervalTime();
                    priceListLiveData = PriceVM.getData();
                    priceListItemChangeBindViewHolder = PriceVM.getItemChangeBindViewHolder();
                    priceListItemClick = PriceVM.getItemClick();
                    priceListItemLongClick = PriceVM.getItemLongClick();
                    priceListItemBindViewHolder = PriceVM.getItemBindViewHolder();
                } else {
                    priceListLiveData = null;
                    priceListItemChangePayload = null;
                    priceListItemDiffContentHolder = null;
                    priceListItemItemBinder = null;
                    priceListItemDiffHandlerIntervalTime = 0;
                    priceListItemDiffItemHolder = null;
                    priceListItemChangeBindViewHolder = null;
                    priceListItemClick = null;
                    priceListItemLongClick = null;
                    priceListItemBindViewHolder = null;
                }

                // Local id 2 routes later changes of this LiveData to onChangePriceList.
                updateLiveDataRegistration(2, priceListLiveData);

                if (priceListLiveData != null) {
                    List priceListValue = (List) priceListLiveData.getValue();
                }
            } else {
                priceListLiveData = null;
                priceListItemChangePayload = null;
                priceListItemDiffContentHolder = null;
                priceListItemItemBinder = null;
                priceListItemDiffHandlerIntervalTime = 0;
                priceListItemDiffItemHolder = null;
                priceListItemChangeBindViewHolder = null;
                priceListItemClick = null;
                priceListItemLongClick = null;
                priceListItemBindViewHolder = null;
            }
            // Example: an old price update alone gives dirtyFlags 0x1. Then 0x1 & 0xa1 is nonzero
            // and this branch runs, while 0x1 & 0xa2 and 0x1 & 0xa4 are zero, so the current price
            // and the list are left alone.
            if ((dirtyFlags & 0xa1L) != 0L) {
                LiveData oldPriceLiveData;
                if (PriceVM != null) {
                    oldPriceLiveData = PriceVM.getOldPrice();
                } else {
                    oldPriceLiveData = null;
                }

                updateLiveDataRegistration(0, oldPriceLiveData);

                // The text is a fixed prefix followed by the value. If the LiveData or its value
                // is null, Java concatenation appends the word null after the prefix.
                oldPriceText = "\u539f\u4ef7:" + (oldPriceLiveData != null ? (String) oldPriceLiveData.getValue() : null);
            } else {
                oldPriceText = null;
            }
            if ((dirtyFlags & 0xa2L) != 0L) {
                LiveData realPriceLiveData;
                if (PriceVM != null) {
                    realPriceLiveData = PriceVM.getRealPriceNow();
                } else {
                    realPriceLiveData = null;
                }

                // Registered under local id 1, which onFieldChange routes to onChangeRealPrice.
                updateLiveDataRegistration(1, realPriceLiveData);

                if (realPriceLiveData != null) {
                    realPriceText = (String) realPriceLiveData.getValue();
                } else {
                    realPriceText = null;
                }
            } else {
                realPriceText = null;
            }
        } else {
            realPriceText = null;
            oldPriceText = null;
            priceListLiveData = null;
            priceListItemItemBinder = null;
            priceListItemDiffItemHolder = null;
            priceListItemDiffContentHolder = null;
            priceListItemClick = null;
            priceListItemLongClick = null;
            priceListItemBindViewHolder = null;
            priceListItemChangePayload = null;
            priceListItemChangeBindViewHolder = null;
        }
        // Only a full invalidation applies these constant settings: action bar height, icon and
        // title, radius values of 22, 10 and 24 on three layouts, both click listeners, and the
        // value 3 for the price list's grid layout manager.
        if ((dirtyFlags & 0x80L) != 0) {
            ActionBarAdapter.setHeight(this.actionBar, 35);
            ActionBarAdapter.setIcon(this.actionBar, R.mipmap.icon_arrow_left_white);
            ActionBarAdapter.setTitle(this.actionBar, "\u8d2d\u4e70\u4f1a\u5458");
            ViewBindingAdapter.throttleClick(this.memberText, this.memberClickListener, null);
            ViewBindingAdapter.radius(this.rightsLayout, 22.0f);
            ViewBindingAdapter.radius(this.priceListLayout, 10.0f);
            ViewBindingAdapter.radius(this.priceLayout, 24.0f);
            ViewBindingAdapter.throttleClick(this.buyText, this.buyClickListener, null);
            RecyclerViewBindAdapter.setGridLayoutManager(this.priceList, 3);
        }
        // Each view update tests the same mask that guarded the computation of its value, so a
        // view is written only in a pass that also computed that value and never receives the null
        // defaults from a skipped branch.
        if ((dirtyFlags & 0xa2L) != 0) {
            TextViewBindingAdapter.setText(this.realPriceView, realPriceText);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            // The data, item binder, diff holders, click callbacks, interval and bind callbacks
            // all come from the price view model, in the same argument order as the rights list
            // call below.
            RecyclerViewBindAdapter.setItemDiffHandler(this.priceList, priceListLiveData, priceListItemItemBinder, priceListItemDiffItemHolder, priceListItemDiffContentHolder, priceListItemClick, priceListItemLongClick, priceListItemDiffHandlerIntervalTime, priceListItemBindViewHolder, priceListItemChangePayload, priceListItemChangeBindViewHolder);
        }
        if (rightsDirtyFlags != 0) {
            RecyclerViewBindAdapter.setItemDiffHandler(this.rightsList, rightsListLiveData, rightsListItemItemBinder, rightsListItemDiffItemHolder, rightsListItemDiffContentHolder, rightsListItemClick, rightsListItemLongClick, rightsListItemDiffHandlerIntervalTime, rightsListItemBindViewHolder, rightsListItemChangePayload, rightsListItemChangeBindViewHolder);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.oldPriceText, oldPriceText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // sourceId is the id given to each OnClickListener in the constructor: 1 for buyText and 2
        // for memberText.
        switch(sourceId) {
            case 1: {
                PriceVM priceVM = mPriceVM;
                BuyVM buyVM = mBuyVM;
                // Buying needs both view models because the price id comes from the price view
                // model. If either is null, the click does nothing.
                if (buyVM != null && priceVM != null) {
                    buyVM.clickBuy(priceVM.getPriceId());
                }
                break;
            }
            case 2: {
                BuyVM buyVM = mBuyVM;
                // Without a BuyVM set, the member click is ignored.
                if (buyVM != null) {
                    buyVM.clickMember();
                }
                break;
            }
        }
    }
}
