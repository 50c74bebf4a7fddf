/*
 * Shows a product's first image and its title, and keeps a second text view struck through.
 * setStatus, or setVariable with id 8, stores the Product, sets bit 0 and requests a rebind.
 * executeBindings then reads the title and the URL of the first asset and pushes them to the image
 * and text views. The strike-through is applied only on a full rebind.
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

import com.welvilor.foxtrot.model.ProductGroupModel.Assets;
import com.welvilor.foxtrot.model.ProductGroupModel.Product;
import com.welvilor.foxtrot.util.ViewBindings;
import com.foxtrotco.android.R;

public class ProductPriceBinding extends AbstractStatusBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only slot 4 is found by id. Slots 0 to 3 are views the layout tags for binding, which is
        // why the constructor clears those tags.
        ProductPriceBinding.sViewsWithIds.put(R.id.productPriceTextView, 4);
    }

    // bit 0: status changed, bit 1: full rebind
    private long mDirtyFlags;
    private final ImageView mImageView;
    private final LinearLayout mRoot;
    private final TextView mPriceView;

    public ProductPriceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, ProductPriceBinding.sIncludes, ProductPriceBinding.sViewsWithIds));
    }

    private ProductPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mImageView = (ImageView) bindings[1];
        this.mImageView.setTag(null);
        this.mPriceView = (TextView) bindings[2];
        this.mPriceView.setTag(null);
        this.secondText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setStatus(final Product status) {
        this.statusModel = status;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // 8 is the same variable id that setVariable accepts, so observers of that property hear
        // about the change.
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Product statusModel = this.statusModel;
        java.util.List<Assets> statusModelGetAssets = null;
        java.lang.String statusModelGetAssetsGetUrl = null;
        java.lang.String statusModelGetTitle = null;

        // Bit 0 (new status) or bit 1 (full rebind) triggers reading the model; a null status
        // leaves both the title and the URL null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (statusModel != null) {
                statusModelGetTitle = statusModel.getTitle();
                statusModelGetAssets = statusModel.getAssets();
            }
            Assets assetsGet = null;
            if (statusModelGetAssets != null) {
                // getFromList returns null for an empty or null list, so a product with no assets
                // yields a null URL instead of an exception.
                assetsGet = ViewDataBinding.getFromList(statusModelGetAssets, 0);
            }
            if (assetsGet != null) {
                statusModelGetAssetsGetUrl = assetsGet.getUrl();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.loadImageUrl(this.mImageView, statusModelGetAssetsGetUrl);
            TextViewBindingAdapter.setText(this.mPriceView, statusModelGetTitle);
        }
        // The strike-through never depends on the model, so it runs only on a full rebind. After
        // setStatus the flags are 0x1 and only the image and title refresh; after invalidateAll
        // they are 0x2 and all three are set.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindings.setStrikeThroughEnabled(this.secondText, true);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (8 == variableId) {
            setStatus((Product) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
