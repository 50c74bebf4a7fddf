/*
 * Binds one explore entry to a row that holds a cover image, a subtitle and a title. setItem
 * stores the entry, marks it dirty and requests a rebind. executeBindings later takes and clears
 * the flags under the lock. If a new item or a full invalidation is pending, it pushes the
 * element's image url and texts to the views. The views are located through binding tags, because
 * no id map is given.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welvilor.foxtrot.model.HomeResponse.Element;
import com.welvilor.foxtrot.model.HomeResponse.Explore;
import com.welvilor.foxtrot.util.ViewBindings;

/**
 * Binding of item_home_blog: the root is slot 0, the cover image slot 1, the subtitle slot 2 and
 * the title slot 3. The article's cover is its first asset, else its image url.
 */
public class CoverBindingImpl extends ItemHomeBlogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final android.widget.LinearLayout rootLayout;
    private final ImageView cover;
    private final TextView subtitle;
    private final TextView title;

    /**
     * Bit 0x1 marks a new item and 0x2 a full invalidation. The field starts with every bit set,
     * until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public CoverBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills four slots. With no id map, each view is found by the binding tag the
        // layout gives it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each mapped view's binding tag is cleared once it has been stored, so the tag no longer
        // marks the view.
        this.rootLayout.setTag(null);
        this.cover = (ImageView) bindings[1];
        this.cover.setTag(null);
        this.subtitle = (TextView) bindings[2];
        this.subtitle.setTag(null);
        this.title = (TextView) bindings[3];
        this.title.setTag(null);
        // setRootTag ties this binding to its root view, so it can later be fetched from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(Explore item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id, 1, that setVariable maps to setItem, so observers of that property
        // hear the change.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id is left unset and reported as false.
        if (1 == variableId) {
            setItem((Explore) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        // The superclass is given zero local fields, so nothing is observed and no field change
        // needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A setItem that arrives during binding
            // therefore sets them again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Element element = mItem != null ? mItem.getElement() : null;
        // Mask 0x3 runs this block after a new item or after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            String image = null;
            if (element != null) {
                // Example: with two assets, the first asset's url is used; with assets null or
                // empty, the element's image url is used; with no item or no element, the cover
                // gets null and both texts are set to null.
                image = element.getAssets() != null && !element.getAssets().isEmpty()
                        ? element.getAssets().get(0).getUrl() : element.getImageUrl();
            }
            ViewBindings.loadImageUrl(this.cover, image);
            TextViewBindingAdapter.setText(this.subtitle, element != null ? element.getSubtitle() : null);
            TextViewBindingAdapter.setText(this.title, element != null ? element.getTitle() : null);
        }
    }
}
