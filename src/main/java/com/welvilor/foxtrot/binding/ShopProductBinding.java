/*
 * Concrete binding for a product card that fills an icon, title, subtitle, price and badge from an
 * Explore item. setProduct stores the item and marks it dirty; executeBindings then reads the
 * element and its store information and picks one of two layouts by element type. Type 1 hides the
 * linear layout, shows the subtitle and uses the first asset URL as the icon, or the element title
 * when there are no assets. Any other type, including a null product, uses the element image URL
 * and name and hides the subtitle.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welvilor.foxtrot.model.HomeResponse.Assets;
import com.welvilor.foxtrot.model.HomeResponse.Element;
import com.welvilor.foxtrot.model.HomeResponse.Explore;
import com.welvilor.foxtrot.model.HomeResponse.StoreInformation;
import com.welvilor.foxtrot.util.ViewBindings;
import com.dranebex.ui.R;

import java.util.List;

public class ShopProductBinding extends ItemHomeImageWithTextLayoutBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 7 and 8 are found by id; slots 0 to 6 hold the root frame layout and the bound
        // views, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear, 7);
        sViewsWithIds.put(com.foxtrotco.android.R.id.ivLocationIcon, 8);
    }

    private final FrameLayout frameLayout;
    private final LinearLayout linearLayout;

    private long dirtyFlags = -1;

    public ShopProductBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots are mapped: 1 is the icon, 2 the badge, 3 the subtitle, 4 the toggled linear
        // layout, 5 the price and 6 the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ShopProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
        );
        this.icon.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.linearLayout = (LinearLayout) bindings[4];
        this.linearLayout.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.price.setTag(null);
        this.badge.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // Assigning rather than OR-ing is enough, because bit 0x2 alone makes executeBindings
            // redo every view.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setProduct(Explore Product) {
        // The item is stored before the flag is set, so the rebind that follows reads the new
        // value.
        this.product = Product;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Explore product = this.product;
        // 0x1: product changed, 0x2: full rebind; the higher bits mark which values the product type needs
        long productDirty = dirtyFlags & 0x3L;
        Element element;
        boolean typeOne;
        String storeDetails;
        String elementSubtitle;
        String storeName;
        int linearVisibility;
        int subtitleVisibility;

        if (productDirty != 0) {
            Integer productType;
            if (product != null) {
                productType = product.getElementType();
                element = product.getElement();
            } else {
                productType = null;
                element = null;
            }
            StoreInformation storeInformation;
            if (element != null) {
                elementSubtitle = element.getSubtitle();
                storeInformation = element.getStoreInformation();
            } else {
                elementSubtitle = null;
                storeInformation = null;
            }
            // A null type unboxes to 0 here, so missing products and elements take the non-type-1
            // branch.
            typeOne = ViewDataBinding.safeUnbox(productType) == 1;
            // These bits steer which element values the next steps fetch: 0x8 and 0x800 select the
            // title and assets for type 1, while 0x4 and 0x400 select the name and image URL for
            // other types.
            if (typeOne) {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x200L;
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x4L;
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x100L;
                dirtyFlags |= 0x400L;
            }
            if (storeInformation != null) {
                storeDetails = storeInformation.getAddress();
                storeName = storeInformation.getName();
            } else {
                storeDetails = null;
                storeName = null;
            }
            // 8 and 0 are View.GONE and View.VISIBLE, so the linear layout and the subtitle are
            // never shown together.
            linearVisibility = typeOne ? 8 : 0;
            subtitleVisibility = typeOne ? 0 : 8;
        } else {
            elementSubtitle = null;
            storeDetails = null;
            element = null;
            storeName = null;
            typeOne = false;
            linearVisibility = 0;
            subtitleVisibility = 0;
        }

        String titleOrAssetUrl;
        String elementImageUrl;
        String badgeText;
        List<Assets> assets;
        boolean hasAssets;
        // 0xc0c is the union of 0x4, 0x8, 0x400 and 0x800, so this block runs whenever a type
        // branch above set its bits.
        if ((dirtyFlags & 0xc0cL) != 0) {
            if (product != null) {
                element = product.getElement();
            }
            titleOrAssetUrl = (dirtyFlags & 0x8L) != 0 && element != null ? element.getTitle() : null;
            elementImageUrl = (dirtyFlags & 0x400L) != 0 && element != null ? element.getImageUrl() : null;
            badgeText = (dirtyFlags & 0x4L) != 0 && element != null ? element.getName() : null;
            if ((dirtyFlags & 0x800L) != 0) {
                assets = element != null ? element.getAssets() : null;
                // A null or empty asset list counts as no assets and sets 0x40, which keeps the
                // title; a non-empty list sets 0x80 to pick the first asset.
                hasAssets = (assets != null ? assets.size() : 0) > 0;
                if (hasAssets) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            } else {
                assets = null;
                hasAssets = false;
            }
        } else {
            titleOrAssetUrl = null;
            badgeText = null;
            elementImageUrl = null;
            assets = null;
            hasAssets = false;
        }

        // The badge is taken while titleOrAssetUrl still holds the element title, before the asset
        // URL can replace it below.
        if (productDirty != 0) {
            if (typeOne) {
                // Type 1's badge shows the element title. Other types (events) show the name.
                badgeText = titleOrAssetUrl;
            }
        } else {
            badgeText = null;
        }
        if ((dirtyFlags & 0x40L) != 0 && element != null) {
            titleOrAssetUrl = element.getTitle();
        }
        String firstAssetUrl;
        if ((dirtyFlags & 0x80L) != 0) {
            // 0x80 is set above only for a non-empty list, so get(0) has an element.
            Assets firstAsset = assets != null ? assets.get(0) : null;
            firstAssetUrl = firstAsset != null ? firstAsset.getUrl() : null;
        } else {
            firstAssetUrl = null;
        }
        // Example: a type 1 element with assets [a, b] ends with the URL of a; with an empty list
        // it keeps the title from above; for other types the value is cleared.
        if ((dirtyFlags & 0x800L) != 0) {
            if (hasAssets) {
                titleOrAssetUrl = firstAssetUrl;
            }
        } else {
            titleOrAssetUrl = null;
        }
        // For other types the icon comes from the image URL; for example, type 2 with imageUrl u
        // and name n gives icon u and badge n.
        String iconUrl = productDirty != 0 ? (typeOne ? titleOrAssetUrl : elementImageUrl) : null;

        // Views are written only when the product changed or a full rebind is pending; the title
        // gets the store name and the price gets the store address.
        if (productDirty != 0) {
            ViewBindings.loadImageUrl(this.icon, iconUrl);
            this.linearLayout.setVisibility(linearVisibility);
            TextViewBindingAdapter.setText(this.title, storeName);
            TextViewBindingAdapter.setText(this.subtitle, elementSubtitle);
            this.subtitle.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(this.price, storeDetails);
            TextViewBindingAdapter.setText(this.badge, badgeText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 6 is the only one this binding handles; any other id returns false.
        if (6 == variableId) {
            setProduct((Explore) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
