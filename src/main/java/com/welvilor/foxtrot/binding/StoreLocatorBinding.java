/*
 * Data binding for a store-locator screen that switches between a list and a map using one
 * observable Boolean, the expanded field of a StoresViewModel. setViewModel (or setVariable with
 * id 12) stores the model and sets 0x2, a change in the observed field sets 0x1, and invalidateAll
 * sets 0x4; each of these requests a rebind. executeBindings then reads expanded once and uses it
 * to set two layout visibilities, the icon drawable and the label text in one block.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvilor.foxtrot.ui.home.stores.StoresViewModel;

public class StoreLocatorBinding extends HomeBinding  {

    /**
     * No included layouts are bound through mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 11 are found by ID; slots 0 to 4 are absent here and are found by their binding
     * tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.foxtrotco.android.R.id.ll_location, 5);
        sViewsWithIds.put(com.foxtrotco.android.R.id.tvSelectedCity, 6);
        sViewsWithIds.put(com.foxtrotco.android.R.id.ll_view_as, 7);
        sViewsWithIds.put(com.foxtrotco.android.R.id.rvStores, 8);
        sViewsWithIds.put(com.foxtrotco.android.R.id.mapView, 9);
        sViewsWithIds.put(com.foxtrotco.android.R.id.rvStoresMap, 10);
        sViewsWithIds.put(com.foxtrotco.android.R.id.ll_no_data, 11);
    }
    /**
     * Slot 0, the root, kept here because the superclass constructor does not take it.
     */
    @NonNull
    private final LinearLayout mRootLayout;
    /**
     * Slot 1, the mode icon whose drawable executeBindings swaps.
     */
    @NonNull
    private final android.widget.ImageView mIconView;
    /**
     * -1 keeps every bit pending until the constructor's invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;

    public StoreLocatorBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots, one past slot 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private StoreLocatorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, index 0; executeBindings registers the expanded
        // field there.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (com.mapbox.mapboxsdk.maps.MapView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Views found by tag have their tags cleared once fields hold them.
        this.headerLayout.setTag(null);
        this.llLocation.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mIconView = (android.widget.ImageView) bindings[1];
        this.mIconView.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Sets 0x4, so the first pass binds whatever view model is present, possibly none.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone already falls inside the 0x7 mask that executeBindings checks.
                mDirtyFlags = 0x4L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is the expanded field registered in executeBindings; no other index is ever
        // registered.
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged((androidx.databinding.ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onLiveDataChanged(
                androidx.databinding.ObservableField<Boolean> LiveData, int fieldId) {
            switch (fieldId) {
                // any property of the observed field changed
                case 0: {
                    synchronized(this) {
                            // Marks 0x1; returning true makes the base class schedule a rebind.
                            mDirtyFlags = (mDirtyFlags) | 0x1L;
                    }
                    return true;
                }
            }
        return false;
    }


    @Override
    public void setViewModel(@Nullable StoresViewModel ViewModel) {
        // mViewModel is held by the superclass. A null model is stored too and binds as if
        // expanded were null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of property id 12 before the rebind.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        // Snapshots and resets the flags together under the lock. A change arriving during this
        // pass then sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<Boolean> viewModelExpandedGet = null;
        java.lang.String viewModelExpandedBoolean1BooleanViewModelExpandedBoolean10 = null;
        int viewModelExpandedBoolean0BooleanFalseViewModelExpandedBoolean08 = 0;
        int viewModelExpandedBoolean0BooleanTrueViewModelExpandedBoolean016 = 0;
        boolean viewModelExpandedBoolean = false;
        boolean viewModelExpandedBoolean0Boolean = false;
        android.graphics.drawable.Drawable viewModelExpandedIconDrawable = null;
        boolean viewModelExpanded0Boolean = false;
        java.lang.Boolean viewModelExpandedBoolean10 = null;

        // Read once into a local, so the whole pass uses one model even if setViewModel runs in
        // the meantime.
        StoresViewModel viewModel = mViewModel;

        // Any of the three triggers recomputes every value; there is no partial path.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.expanded
                    viewModelExpandedGet = viewModel.getExpanded();
                }
                // Called even with null, which drops the slot 0 registration, so a replaced or
                // removed model no longer notifies this binding.
                updateRegistration(0, viewModelExpandedGet);


                if (viewModelExpandedGet != null) {
                    // read viewModel.expanded.get()
                    viewModelExpandedBoolean10 = viewModelExpandedGet.get();
                }


                // A null value leaves both equals results false, so with no model or an unset
                // field both layouts end up GONE.
                if (viewModelExpandedBoolean10 != null) {
                    // read viewModel.expanded.get().equals(false)
                    viewModelExpandedBoolean0Boolean = viewModelExpandedBoolean10.equals(false);
                    // read viewModel.expanded.get().equals(true)
                    viewModelExpanded0Boolean = viewModelExpandedBoolean10.equals(true);
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelExpandedBoolean0Boolean) {
                        dirtyFlags |= 0x10L;
                }                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelExpanded0Boolean) {
                        dirtyFlags |= 0x100L;
                }                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read safeUnbox(viewModel.expanded.get())
                viewModelExpandedBoolean = ViewDataBinding.safeUnbox(viewModelExpandedBoolean10);
            // safeUnbox maps null to false, so a null field shows the list label and the ic_list
            // icon.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelExpandedBoolean) {
                        dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x400L;
                }                else {
                        dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x200L;
                }
            }


                // read safeUnbox(viewModel.expanded.get()) ? "View on map" : "View as list"
                viewModelExpandedBoolean1BooleanViewModelExpandedBoolean10 = ((viewModelExpandedBoolean) ? ("View on map") : ("View as list"));
                // read safeUnbox(viewModel.expanded.get()) ? @drawable/ic_view_as_map : @drawable/ic_list
                viewModelExpandedIconDrawable = ((viewModelExpandedBoolean) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mIconView.getContext(), com.foxtrotco.android.R.drawable.ic_view_as_map)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mIconView.getContext(), com.foxtrotco.android.R.drawable.ic_list)));
            // read viewModel.expanded.get().equals(false) ? View.VISIBLE : View.GONE
            viewModelExpandedBoolean0BooleanFalseViewModelExpandedBoolean08 = ((viewModelExpandedBoolean0Boolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read viewModel.expanded.get().equals(true) ? View.VISIBLE : View.GONE
            viewModelExpandedBoolean0BooleanTrueViewModelExpandedBoolean016 = ((viewModelExpanded0Boolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: expanded true gives headerLayout VISIBLE, llLocation GONE, "View on map" and
        // ic_view_as_map; expanded false gives headerLayout GONE, llLocation VISIBLE, "View as
        // list" and ic_list.
        if ((dirtyFlags & 0x7L) != 0) {

            this.headerLayout.setVisibility(viewModelExpandedBoolean0BooleanTrueViewModelExpandedBoolean016);
            this.llLocation.setVisibility(viewModelExpandedBoolean0BooleanFalseViewModelExpandedBoolean08);
            // The drawable is loaded through AppCompatResources with mIconView's context on every
            // pass that reaches this point.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mIconView, viewModelExpandedIconDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelExpandedBoolean1BooleanViewModelExpandedBoolean10);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 12 is accepted; any other id returns false. A value that is not a
        // StoresViewModel throws ClassCastException.
        if (12 == variableId) {
            setViewModel((StoresViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
