/*
 * Binds a gift card list row: an icon, a title and a price text inside a LinearLayout root, filled
 * from a Preview view model. setViewModel stores the model and sets dirty bit 0, and invalidateAll
 * sets bit 1. executeBindings snapshots and clears the bits. When either bit is set, it reads the
 * title, the unit price and the first asset's URL from the model and writes them to the three
 * views.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welvilor.foxtrot.model.ProductGroupModel.Assets;
import com.welvilor.foxtrot.model.ProductGroupModel.Preview;
import com.welvilor.foxtrot.util.ViewBindings;

import java.util.List;

public class ItemPhysicalGiftCardListBinding extends PickerBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includeBindings = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    // bit 0: view model changed, bit 1: everything invalidated
    private long dirtyFlags = -1;

    public ItemPhysicalGiftCardListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includeBindings, viewsWithIds));
    }

    private ItemPhysicalGiftCardListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        // Binding tags are cleared on each mapped view once the superclass holds it.
        this.iconView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable Preview viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        // 7 is the same variable id that setVariable routes to this method, so listeners of that
        // id learn that the model changed.
        notifyPropertyChanged(7);
        // Schedules a pass instead of binding now, so several calls in a row lead to one
        // executeBindings.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // field
        Preview viewModel = this.viewModel;
        // calc
        String viewModelTitle = null;
        double viewModelUnitPrice = 0;
        String viewModelAssetsUrl = null;
        List<Assets> viewModelAssets = null;
        Assets viewModelAssetsAsset = null;

        // Mask 3 covers both bits, so a new model and a full invalidation go through the same
        // reads. A null model leaves the title null, the price 0 and the URL null.
        if ((dirtyFlags & 3) != 0) {
            if (viewModel != null) {
                // read data
                viewModelUnitPrice = viewModel.getUnitPrice();
                viewModelTitle = viewModel.getTitle();
                viewModelAssets = viewModel.getAssets();
            }
            if (viewModelAssets != null) {
                // getFromList returns null for an out-of-range index, so an empty asset list gives
                // a null URL; with assets [a, b], only a's URL is used.
                viewModelAssetsAsset = getFromList(viewModelAssets, 0);
            }
            if (viewModelAssetsAsset != null) {
                viewModelAssetsUrl = viewModelAssetsAsset.getUrl();
            }

        }
        // Same mask as the read block, so the views are written exactly when fresh values were
        // computed, including the null and zero defaults.
        if ((dirtyFlags & 3) != 0) {
            // binding
            ViewBindings.loadImageUrl(this.iconView, viewModelAssetsUrl);
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
            ViewBindings.setPrice(this.subtitleView, viewModelUnitPrice);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites instead of ORing; bit 0 adds nothing once everything is being rebound.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 7 is accepted; any other id returns false and leaves the model untouched, and a
        // value for 7 that is not a Preview fails the cast.
        if (7 == variableId) {
            setViewModel((Preview) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
