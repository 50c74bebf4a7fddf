package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welvilor.foxtrot.model.StoresModel.StoreInfo;
import com.welvilor.foxtrot.util.ViewBindings;
import com.joooonho.SelectableRoundedImageView;
import com.dranebex.ui.R;
import com.santalu.maskedittext.MaskEditText;

/**
 * Binding for the store info layout. It shows the store image and name of the current
 * StoreInfo and rebinds after setLocation.
 */
public class StoreInfoBinding extends StoreDetailBinding

{
    @NonNull
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout linearRoot;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    static {
        // R here is imported from another library, so the linear view's ID must match that class.
        // IDs map to slots 3 to 8. Slots 1 and 2 are the tagged image and name text and slot 0 is
        // the root, for 9 in all.
        sViewsWithIds.put(R.id.linear, 3);
        sViewsWithIds.put(com.foxtrotco.android.R.id.tvDistance, 4);
        sViewsWithIds.put(com.foxtrotco.android.R.id.tvTimings, 5);
        sViewsWithIds.put(com.foxtrotco.android.R.id.tvAddress, 6);
        sViewsWithIds.put(com.foxtrotco.android.R.id.tvPhone, 7);
        sViewsWithIds.put(com.foxtrotco.android.R.id.phNoEditText, 8);
    }

    /**
     * Bit 0 marks a new item and bit 1 marks an invalidate-all. It starts with every bit set so
     * the first bind runs.
     */
    private long mDirtyFlags = -1L;

    public StoreInfoBinding(
            @Nullable DataBindingComponent component,
            @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(
                component, view, 9, sIncludes, sViewsWithIds));
    }

    private StoreInfoBinding(
            @Nullable DataBindingComponent component,
            @NonNull View view,
            @NonNull Object bindings[]) {
        super(component, view, 0
                ,
                (SelectableRoundedImageView) bindings[1],
                (LinearLayout) bindings[3],
                (MaskEditText) bindings[8],
                (TextView) bindings[6],
                (TextView) bindings[4],
                (TextView) bindings[7],
                (TextView) bindings[5],
                (TextView) bindings[2]
        );
        this.storeImage.setTag(null);
        this.linearRoot = (LinearLayout) bindings[0];
        this.linearRoot.setTag(null);
        this.phoneText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLocation(@Nullable StoreInfo item) {
        // The item is stored before the flag is set, so the next executeBindings sees the new
        // item.
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String locationPhoneNumber = null;
        String locationStoreImageURL = null;
        synchronized (this) {

            // Every time a bind happens, this will pull in the latest dirty flags and then set dirty flags to 0.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;
        }
        @Nullable
        StoreInfo location = this.mItem;

        // read location.storeImageURL, location.name
        if ((dirtyFlags & 0b11) != 0) {
            // A null item leaves both values null, so the image URL and name text are bound as
            // null.
            if (location != null) {
                // read location.storeImageURL
                locationStoreImageURL = location.getAssetUrl();
                // read location.name
                locationPhoneNumber = location.getName();
            }
        }
        // Skipped when neither bit is set, and the views then keep their last values. For example,
        // after invalidateAll the flags are 0b10, and 0b10 & 0b11 = 2, so the views are set.
        if ((dirtyFlags & 0b11) != 0) {

            ViewBindings.loadImageUrl(this.storeImage, locationStoreImageURL);
            TextViewBindingAdapter.setText(this.phoneText, locationPhoneNumber);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 1, which the 0b11 mask in executeBindings still picks up.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setLocation((StoreInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
