/*
 * Binds one ShopCategories.Category to a row, loading its getV3IconIos() image through
 * ViewBindings.loadImageUrl and showing its getTitle() text. setItem stores the item and marks bit
 * 0x1, invalidateAll marks 0x2, and executeBindings takes and clears those bits and rewrites both
 * views when either is set. The item itself is not observed, so later changes inside the same
 * Category object appear only after another setItem or invalidateAll.
 */
package com.welvilor.foxtrot.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welvilor.foxtrot.model.ShopCategories;
import com.welvilor.foxtrot.util.ViewBindings;
import com.foxtrotco.android.R;

public class SubtitleBinding extends ItemShopCategoryLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only tvSubTitle is mapped by id (slot 3); slots 0 to 2 are found by their binding tags.
        sViewsWithIds.put(R.id.tvSubTitle, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    // 0x1: item changed, 0x2: full rebind
    private long mDirtyFlags = -1L;
    public SubtitleBinding(@NonNull()
                               final androidx.databinding.DataBindingComponent bindingComponent,
                           @NonNull()
                               final android.view.View root) {
        // mapBindings gathers four views: root 0, title 1, image 2, subtitle 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));

    }
    private SubtitleBinding(final androidx.databinding.DataBindingComponent bindingComponent,
                             final android.view.View root, final java.lang.Object[] bindings) {
        // 0 LiveData slots are requested; the casts follow the superclass order of image,
        // subtitle, title.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the binding tags used to locate the image, root and title; tvSubTitle carried
        // none and is left as is.
        this.mImageView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mTitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-rebind bit so the first pass writes the image and title even
                // before any item is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass consumes the bits, and again after each setItem.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(@Nullable ShopCategories.Category Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The item is a plain object, not an observed slot, so there is never a field change to
        // record.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so an item set during the pass marks
            // a fresh bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValueOfItemGetTitle = null;
        ShopCategories.Category item = mItem;
        java.lang.String stringValueOfItemGetV3IconIos = null;

        // 0x3 is either bit. With a null item, both strings stay null.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            stringValueOfItemGetV3IconIos = item.getV3IconIos();
            stringValueOfItemGetTitle = item.getTitle();
        }

        // The views are written even when the item is null, so clearing the item passes null to
        // the image loader and clears the title text.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindings.loadImageUrl(mImageView, stringValueOfItemGetV3IconIos);
            TextViewBindingAdapter.setText(this.mTitleView, stringValueOfItemGetTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 9 is handled, and its value must be a Category or null or the cast throws; any
        // other id returns false.
        boolean variableSet = true;
        if (9 == variableId) {
            setItem((ShopCategories.Category) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
