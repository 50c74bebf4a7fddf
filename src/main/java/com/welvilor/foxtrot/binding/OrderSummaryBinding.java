/*
 * Binds one Product to a four-view row: the first asset's image URL to an icon, the title to a
 * text view, and the unit price to a subtitle. setItem stores the product and raises bit 0x1, and
 * invalidateAll raises bit 0x2. executeBindings reads the product and pushes all three values when
 * either bit is set.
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

import com.welvilor.foxtrot.model.ProductModel.Assets;
import com.welvilor.foxtrot.model.ProductModel.Product;
import com.welvilor.foxtrot.util.ViewBindings;

import java.util.List;

public class OrderSummaryBinding extends SelectableItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id map, each of the four views is found by its binding tag.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    public OrderSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OrderSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                );
        // The tags are only needed while mapBindings locates the views, so all four are cleared
        // once the superclass holds them.
        this.icon.setTag(null);
        this.container.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void setItem(@Nullable Product item) {
        this.mItem = item;
        synchronized(this) {
            // Bit 0x1 records the item change. 8 is the same id that setVariable routes to this
            // setter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<Assets> assets = null;
        Double unitPrice = null;
        double price = 0.0;
        Assets asset = null;
        Product item = mItem;
        String assetUrl = null;
        String titleValue = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Every step tolerates null. With no item, all three values stay null, and
                // safeUnbox then turns the null unit price into 0.0. getFromList returns null for
                // an empty or null asset list, so the icon receives a null URL.
                if (item != null) {
                    // read item.price
                    unitPrice = item.getUnitPrice();
                    // read item.title
                    titleValue = item.getTitle();
                    // read item.assets
                    assets = item.getAssets();
                }


                // read item.price.doubleValue()
                price = ViewDataBinding.safeUnbox(unitPrice);
                if (assets != null) {
                    // read item.assets.get(0)
                    asset = ViewDataBinding.getFromList(assets, 0);
                }


                // Only the first asset is used; any later assets are ignored.
                if (asset != null) {
                    // read item.assets.get(0).url
                    assetUrl = asset.getUrl();
                }
        }
        // The view updates use the same 0x3 mask as the reads. So a full invalidate (0x2) and an
        // item change (0x1) both push all three values.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.loadImageUrl(this.icon, assetUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleValue);
            // setPrice receives the unboxed primitive. A product whose unit price is null arrives
            // here as 0.0.
            ViewBindings.setPrice(this.subtitle, price);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false so the caller knows the variable does not belong to this
        // layout.
        if (8 == variableId) {
            setItem((Product) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
