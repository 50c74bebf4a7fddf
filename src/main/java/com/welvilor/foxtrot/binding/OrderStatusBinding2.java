/*
 * Binds the order status layout to an OrderStatusViewModel through five LiveData values: header,
 * storeResult, primaryText, statusType and secondaryText. The constructor maps 42 view slots,
 * passes most of them to OrderStatusBinding, binds the optional RootRelativeBinding views and
 * requests a first rebind. State is shared through mDirtyFlags: LiveData changes, setViewModel and
 * invalidateAll each set bits, and executeBindings takes and clears them under the lock, rereads
 * only the flagged values, and writes text and visibility. The bits are 0x1 header, 0x2
 * storeResult, 0x4 primaryText, 0x8 statusType, 0x10 secondaryText, 0x20 view model and 0x40 full
 * refresh.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welvilor.foxtrot.api.Resource2;
import com.welvilor.foxtrot.model.FulfilmentMethod;
import com.welvilor.foxtrot.model.StoresModel;
import com.welvilor.foxtrot.ui.order_status.OrderStatusActivity;
import com.welvilor.foxtrot.ui.order_status.OrderStatusViewModel;
import com.welvilor.foxtrot.util.ViewBindings;
import com.mapbox.mapboxsdk.maps.MapView;

public class OrderStatusBinding2 extends  OrderStatusBinding {

    /**
     * No include table is passed; slots 12 to 19 are instead bound to RootRelativeBinding in the
     * constructor when present.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Lists the views found by id, in slots 20 to 41; lower slots such as 0, 1 and 2 are not
     * listed here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes = null;
        sViewsWithIds.put(com.foxtrotco.android.R.id.sflOSA, 20);
        sViewsWithIds.put(com.foxtrotco.android.R.id.toolBar, 21);
        sViewsWithIds.put(com.foxtrotco.android.R.id.closeOSA, 22);
        sViewsWithIds.put(com.foxtrotco.android.R.id.web_viewShowMap, 23);
        sViewsWithIds.put(com.foxtrotco.android.R.id.llOrderCancled, 24);
        sViewsWithIds.put(com.foxtrotco.android.R.id.mapOSA, 25);
        sViewsWithIds.put(com.foxtrotco.android.R.id.tvOrderType, 26);
        sViewsWithIds.put(com.foxtrotco.android.R.id.rlOrderDetailsOSA, 27);
        sViewsWithIds.put(com.foxtrotco.android.R.id.tvSubTitleOS, 28);
        sViewsWithIds.put(com.foxtrotco.android.R.id.llPerksRootViewOrderStatus, 29);
        sViewsWithIds.put(com.foxtrotco.android.R.id.llPerksOrderStatus, 30);
        sViewsWithIds.put(com.foxtrotco.android.R.id.tvFoxtrotPerksLabelOrderStatus, 31);
        sViewsWithIds.put(com.foxtrotco.android.R.id.tvDaysRemainingOrderStatus, 32);
        sViewsWithIds.put(com.foxtrotco.android.R.id.pbPerksOrderStatus, 33);
        sViewsWithIds.put(com.foxtrotco.android.R.id.llPerksBalanceOrderStatus, 34);
        sViewsWithIds.put(com.foxtrotco.android.R.id.tvBalanceOrderStatus, 35);
        sViewsWithIds.put(com.foxtrotco.android.R.id.tvRewardsThresholdOrderStatus, 36);
        sViewsWithIds.put(com.foxtrotco.android.R.id.llReferFriend, 37);
        sViewsWithIds.put(com.foxtrotco.android.R.id.llComeAndSee, 38);
        sViewsWithIds.put(com.foxtrotco.android.R.id.rlContactUsOSA, 39);
        sViewsWithIds.put(com.foxtrotco.android.R.id.contactUsFAQSeparator, 40);
        sViewsWithIds.put(com.foxtrotco.android.R.id.relativeLayoutFAQ, 41);
    }

    /**
     * Filled from slot 1 and kept in this class rather than in the base class.
     */
    @NonNull
    private final LinearLayout contentLayout2;

    /**
     * Filled from slot 10; its visibility flag is true only while primaryText holds null.
     */
    @NonNull
    private final ProgressBar perksProgress;

    private final LinearLayout perksLayout;

    private final LinearLayout balanceLayout;

    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 0x40. The bits 0x80 and 0x100
     * are set only on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public OrderStatusBinding2(@NonNull final DataBindingComponent bindingComponent,
                              @NonNull final View root) {
        // 42 slots, one past the highest id slot, 41.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private OrderStatusBinding2(final DataBindingComponent bindingComponent, final View root,
                               final Object[] bindings) {
        // A local field count of 5 matches the five LiveData registration slots, 0 to 4, used in
        // executeBindings. Views are cast and passed in the base constructor's parameter order;
        // for example, slot 22 comes first as an ImageView and slot 0 comes tenth as a
        // LinearLayout.
        super(bindingComponent, root, 5, (ImageView) bindings[22], (View) bindings[40],
                (LinearLayout) bindings[38], (LinearLayout) bindings[9], (LinearLayout) bindings[24],
                (LinearLayout) bindings[34], (LinearLayout) bindings[30], (LinearLayout) bindings[29],
                (LinearLayout) bindings[37], (LinearLayout) bindings[0], (MapView) bindings[25],
                (ProgressBar) bindings[33], (RelativeLayout) bindings[41], (RelativeLayout) bindings[39],
                (RelativeLayout) bindings[5], (RelativeLayout) bindings[27], (RecyclerView) bindings[8],
                (SwipeRefreshLayout) bindings[20], (RelativeLayout) bindings[21], (TextView) bindings[35],
                (TextView) bindings[32], (TextView) bindings[3], (TextView) bindings[31],
                (TextView) bindings[11], (TextView) bindings[26], (TextView) bindings[36],
                (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[28],
                (WebView) bindings[23]);
        // Clears the tags on views that the base class now holds.
        this.middleLayout.setTag(null);
        this.tabLayout.setTag(null);
        this.contentLayout2 = ( LinearLayout) bindings[1];
        this.contentLayout2.setTag(null);
        this.perksProgress =  (ProgressBar) bindings[10];
        this.perksProgress.setTag(null);

        // Each of slots 12 to 19 is bound only when mapping found a view there.
        if(bindings[12] != null)
            RootRelativeBinding.bind((View) bindings[12]);

       this.perksLayout = (LinearLayout) bindings[2];
        perksLayout.setTag(null);
        if(bindings[13] != null){
            RootRelativeBinding.bind((View) bindings[13]);
        }

        this.balanceLayout = (LinearLayout) bindings[4];
        this.balanceLayout.setTag(null);
        if(bindings[14] != null)
            RootRelativeBinding.bind((View) bindings[14]);
        if(bindings[15] != null)
            RootRelativeBinding.bind((View) bindings[15]);
        if(bindings[16] != null)
            RootRelativeBinding.bind((View) bindings[16]);
        if(bindings[17] != null)
            RootRelativeBinding.bind((View) bindings[17]);
        if(bindings[18] != null)
            RootRelativeBinding.bind((View) bindings[18]);
        if(bindings[19] != null)
            RootRelativeBinding.bind((View) bindings[19]);

        // These base-class views are the ones executeBindings writes to.
        this.pickupInfoLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.priceText.setTag(null);
        this.dateText.setTag(null);
        this.phoneText.setTag(null);
        this.totalText.setTag(null);
        setRootTag(root);
        // Sets the 0x40 bit, so the first pass evaluates every value.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 lies inside every mask that executeBindings tests (0x61, 0x62, 0x64, 0x68,
            // 0x70), so all five values are reread and every bound view is written.
            mDirtyFlags = 0x40L;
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
    public void setViewModel(@Nullable OrderStatusViewModel ViewModel) {
        // The view model is stored before the bit is set, so the next pass reads the new instance.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every value mask, so a new view model rereads all five LiveData values
            // and registers observers on the new ones.
            mDirtyFlags |= 0x20L;
        }
        // 13 is the same id that setVariable accepts for the view model.
        notifyPropertyChanged(13);
        super.requestRebind();
    }


    @Override
    public void setActivity(@Nullable OrderStatusActivity activity) {
        // Only stored: no dirty bit is set, no rebind is requested, and executeBindings does not
        // read it.
        this.mActivity = activity;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a change arriving during this pass
            // sets bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // A local copy, so one pass works from a single view model even if setViewModel runs
        // meanwhile.
        OrderStatusViewModel viewModel = this.viewModel;
        LiveData viewModelHeader = null;
        java.lang.String viewModelHeaderGetValue = null;
        LiveData viewModelStoreResult = null;
        Resource2 viewModelStoreResultGetValue = null;
        StoresModel.StoreInfo viewModelStoreResultData = null;
        java.lang.String viewModelStoreResultDataAddress = null;
        LiveData viewModelPrimaryText = null;
        java.lang.String viewModelPrimaryTextGetValue = null;
        boolean viewModelPrimaryTextGetValueEqualsNull = false;
        boolean viewModelPrimaryTextGetValueIsEmpty = false;
        LiveData viewModelStatusType = null;
        FulfilmentMethod viewModelStatusTypeGetValue = null;
        boolean viewModelOrderTypeDELIVERY = false;
        boolean viewModelOrderTypePICKUP = false;
        boolean viewModelStatusTypeGetValueEqualsCAFE = false;
        boolean viewModelOrderTypePICKUPViewModelStatusTypeGetValueEqualsCAFEViewModelOrderTypePICKUPTrueViewModelStatusTypeGetValueEqualsCAFE = false;
        LiveData viewModelSecondaryText = null;
        java.lang.String viewModelSecondaryTextGetValue = null;

        // 0x7f covers all seven source bits; when none is set, nothing is reread.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 is the header bit 0x1 plus 0x20 and 0x40, so the header is reread when it
            // changes, when the view model changes, or when everything is invalidated.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.header
                        viewModelHeader = viewModel.getHeader();
                    }
                    // Registers slot 0 on the current header LiveData; with no view model, null is
                    // passed for that slot.
                    updateLiveDataRegistration(0, viewModelHeader);


                if (viewModelHeader != null) {
                    // read viewModel.header.getValue()
                    viewModelHeaderGetValue = (java.lang.String) viewModelHeader.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.storeResult
                        viewModelStoreResult = viewModel.getStoreResult();
                    }
                    // Slot 1 ties storeResult changes to onChangeOrderInfo, which sets 0x2.
                    updateLiveDataRegistration(1, viewModelStoreResult);


                // Each step of the chain is null-checked: a missing view model, an empty LiveData,
                // a Resource2 without data, or a store with no address each leave the address
                // null.
                if (viewModelStoreResult != null) {
                    // read viewModel.storeResult.getValue()
                    viewModelStoreResultGetValue = (Resource2) viewModelStoreResult.getValue();
                }


                if (viewModelStoreResultGetValue != null) {
                    // read viewModel.storeResult.getValue().getData()
                    viewModelStoreResultData = (StoresModel.StoreInfo) viewModelStoreResultGetValue.getData();
                }


                if (viewModelStoreResultData != null) {
                    // read viewModel.storeResult.getValue().getData().getAddress()
                    viewModelStoreResultDataAddress = viewModelStoreResultData.getAddress();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.primaryText
                        viewModelPrimaryText = viewModel.getPrimaryText();
                    }
                    // Slot 2 routes primaryText changes to onChangeNote and bit 0x4.
                    updateLiveDataRegistration(2, viewModelPrimaryText);


                if (viewModelPrimaryText != null) {
                    // read viewModel.primaryText.getValue()
                    viewModelPrimaryTextGetValue = (java.lang.String) viewModelPrimaryText.getValue();
                }

                // Both flags are used later. A null value gives EqualsNull true and leaves IsEmpty
                // false, while an empty string gives IsEmpty true and EqualsNull false.
                viewModelPrimaryTextGetValueEqualsNull = viewModelPrimaryTextGetValue == null;
                if (viewModelPrimaryTextGetValue != null) {
                    // read viewModel.primaryText.getValue().isEmpty()
                    viewModelPrimaryTextGetValueIsEmpty = viewModelPrimaryTextGetValue.isEmpty();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusType
                        viewModelStatusType = viewModel.getStatusType();
                    }
                    // Slot 3 routes statusType changes to onChangeOrderType and bit 0x8.
                    updateLiveDataRegistration(3, viewModelStatusType);


                if (viewModelStatusType != null) {
                    // read viewModel.statusType.getValue()
                    viewModelStatusTypeGetValue = (FulfilmentMethod) viewModelStatusType.getValue();
                }


                // A reference comparison, so a null status gives false without a null check.
                viewModelOrderTypeDELIVERY = (viewModelStatusTypeGetValue) == (FulfilmentMethod.DELIVERY);


                if (viewModelStatusTypeGetValue != null) {
                    // read viewModel.statusType.getValue().equals(FulfilmentMethod.PICKUP)
                    viewModelOrderTypePICKUP = viewModelStatusTypeGetValue.equals(FulfilmentMethod.PICKUP);
                }

                // 0x80 marks that the CAFE comparison is still needed
                if (viewModelOrderTypePICKUP) {
                    // PICKUP already decides the combined flag, so 0x80 is not set and the CAFE
                    // comparison below is skipped.
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondaryText
                        viewModelSecondaryText = viewModel.getSecondaryText();
                    }
                    // Slot 4 routes secondaryText changes to onChangeFooter and bit 0x10.
                    updateLiveDataRegistration(4, viewModelSecondaryText);


                if (viewModelSecondaryText != null) {
                    // read viewModel.secondaryText.getValue()
                    viewModelSecondaryTextGetValue = (java.lang.String) viewModelSecondaryText.getValue();
                }
            }
        }
        // 0x80 is set above, on the local copy, when the status type was reread and is not PICKUP.
        if ((dirtyFlags & 0x80L) != 0) {

                if (viewModelStatusTypeGetValue != null) {
                    // read viewModel.statusType.getValue().equals(FulfilmentMethod.CAFE)
                    viewModelStatusTypeGetValueEqualsCAFE = viewModelStatusTypeGetValue.equals(FulfilmentMethod.CAFE);
                }
        }

        if ((dirtyFlags & 0x68L) != 0) {

                // Worked cases: PICKUP gives true without checking CAFE; CAFE fails the PICKUP
                // check and then gives true from the CAFE check; DELIVERY or null gives false.
                viewModelOrderTypePICKUPViewModelStatusTypeGetValueEqualsCAFEViewModelOrderTypePICKUPTrueViewModelStatusTypeGetValueEqualsCAFE = ((viewModelOrderTypePICKUP) ? (true) : (viewModelStatusTypeGetValueEqualsCAFE));
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // An empty primary text passes false for middleLayout, but null passes true, because
            // IsEmpty is computed only for non-null text. The dateText setter receives null in the
            // null case.
            ViewBindings.setVisibleIf(this.middleLayout, !viewModelPrimaryTextGetValueIsEmpty);
            ViewBindings.setVisibleIf(this.perksProgress, viewModelPrimaryTextGetValueEqualsNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, viewModelPrimaryTextGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // pickupInfoLayout follows the PICKUP-or-CAFE flag and recyclerView the DELIVERY flag,
            // so both receive false when the status is null.
            ViewBindings.setVisibleIf(this.pickupInfoLayout, viewModelOrderTypePICKUPViewModelStatusTypeGetValueEqualsCAFEViewModelOrderTypePICKUPTrueViewModelStatusTypeGetValueEqualsCAFE);
            ViewBindings.setVisibleIf(this.recyclerView, viewModelOrderTypeDELIVERY);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // priceText shows secondaryText, or null when there is no view model or value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelSecondaryTextGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // phoneText gets the store address, or null when any link of the storeResult chain is
            // missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, viewModelStoreResultDataAddress);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // totalText shows the header value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, viewModelHeaderGetValue);
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, so slot 0 (header) maps
        // to 0x1 and slot 4 (secondaryText) to 0x10. Returning true asks the base class for a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeOrderInfo((androidx.lifecycle.MutableLiveData<Resource2<StoresModel.StoreInfo>>) object, fieldId);
            case 2 :
                return onChangeNote((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeOrderType((androidx.lifecycle.MutableLiveData<FulfilmentMethod>) object, fieldId);
            case 4 :
                return onChangeFooter((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFooter(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFooter, int fieldId) {
        // Only field id 0 sets the secondaryText bit 0x10; any other id returns false and sets
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNote(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNote, int fieldId) {
        // Sets 0x4, the primaryText bit, for slot 2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderType(androidx.lifecycle.MutableLiveData<FulfilmentMethod> ViewModelStatusType, int fieldId) {
        // Sets 0x8, so the pickup, cafe and delivery flags are recomputed on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHeader, int fieldId) {
        // Sets 0x1, so only the header branch and totalText rerun unless other bits are also set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderInfo(androidx.lifecycle.MutableLiveData<Resource2<StoresModel.StoreInfo>> ViewModelStoreResult, int fieldId) {
        // Sets 0x2, so the store address chain is reread and phoneText rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 13 is accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (13 == variableId) {
            setViewModel((OrderStatusViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
