/*
 * Binds one product row. setItem stores the Product, sets the 1 flag, notifies property 8 and
 * requests a rebind. executeBindings then reads the title, the first asset's URL and the unit
 * price, and writes them to the image view, title view and subtitle view through ViewBindings
 * helpers and TextViewBindingAdapter. invalidateAll sets the 2 flag. Both flags fall in mask 3, so
 * either one triggers the same full update.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welvilor.foxtrot.model.ProductModel.Assets;
import com.welvilor.foxtrot.model.ProductModel.Product;
import com.foxtrotco.android.R;

import java.util.List;

public class ProductSelectionItemBinding extends ListItemBinding {

    /**
     * Null because the row includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Only the selected-state image is found by id, in slot 4. Slots 0 to 3 are the ones not
     * listed here, and the constructor casts all five slots.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Starts with all bits set, but invalidateAll in the constructor replaces it with 2.
     */
    private long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.ivProductSelected, 4);
    }

    public ProductSelectionItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private ProductSelectionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as localFieldCount because nothing observable is tracked, which is why
        // onFieldChange always returns false. The casts follow ListItemBinding's parameter order:
        // slot 1, slot 4, slot 0, slot 2, slot 3.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1], (ImageView) bindings[4], (LinearLayout) bindings[0],
                (TextView) bindings[2], (TextView) bindings[3]);
        // Clears the tags on the four views mapped from layout tags. The slot-4 image was found by
        // id, so it has no tag to clear.
        this.imageFirst.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 rather than ORing it, replacing any pending 1 flag. This is harmless
            // because executeBindings treats both flags the same.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(Product item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so a setItem that races with this pass leaves its
        // flag set for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Product item = this.item;

        String itemTitle = null;
        double itemPrice = 0.0;
        String assetsUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {
            Assets imageUrlAssets = null;
            List<Assets> assets = null;
            Double itemUnitPrice = null;

            // With a null item, the title and URL stay null and the price stays null, so the row
            // is written with null text, a null URL and a price of 0.0.
            if (item != null) {
                itemTitle = item.getTitle();
                assets = item.getAssets();
                itemUnitPrice = item.getUnitPrice();
            }

            if (assets != null) {
                // getFromList returns null for a null list or an index out of range, so an empty
                // asset list yields a null URL rather than an exception.
                imageUrlAssets = ViewDataBinding.getFromList(assets, 0);
            }

            // safeUnbox turns a null Double into 0.0. For example, a product without a unit price
            // is passed to setPrice as 0.0.
            itemPrice = ViewDataBinding.safeUnbox(itemUnitPrice);

            if (imageUrlAssets != null) {
                assetsUrl = imageUrlAssets.getUrl();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            com.welvilor.foxtrot.util.ViewBindings.loadImageUrl(this.imageFirst, assetsUrl);
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
            com.welvilor.foxtrot.util.ViewBindings.setPrice(this.subtitleView, itemPrice);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any variable id other than 8 is rejected with false, and the item is left unchanged.
        if (8 == variableId) {
            setItem((Product) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
