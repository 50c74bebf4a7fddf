/*
 * Fills a full-image home row from an Explore section. setSection stores the section and flags it
 * dirty. A later executeBindings call reads the section's element and pushes an image url, a title
 * and a subtitle into the three child views. The constructor maps the views and calls
 * invalidateAll, so the first pass binds even when no section is set. mDirtyFlags is read and
 * written under the instance lock; bit 0x1 marks a new section and bit 0x2 marks a full refresh.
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
 * Binding of item_home_full_image_layout: the root is slot 0, the image slot 1, the title slot 2
 * and the subtitle slot 3. The image is the section's first asset, else its image url.
 */
public class HomeFullImageItemBindingImpl extends ItemHomeFullImageLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final android.widget.RelativeLayout rootLayout;
    private final ImageView image;
    private final TextView title;
    private final TextView subtitle;

    /**
     * Starts with every bit set, so hasPendingBindings reports work until the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public HomeFullImageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No id table is given, so the four slots are filled from binding tags in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HomeFullImageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        this.subtitle = (TextView) bindings[3];
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSection(Explore section) {
        this.mSection = section;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1, the same id that setVariable accepts for the
        // section.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, and a value for id 1 that is not an Explore throws
        // ClassCastException at the cast.
        if (1 == variableId) {
            setSection((Explore) variable);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read before the mask check. element is null when no section is set or the section has
        // none, and then all three views get null.
        Element element = mSection != null ? mSection.getElement() : null;
        if ((dirtyFlags & 0x3L) != 0) {
            String url = null;
            if (element != null) {
                // A null or empty asset list falls back to imageUrl: assets [a, b] give a's url,
                // and an empty list gives element.getImageUrl().
                url = element.getAssets() != null && !element.getAssets().isEmpty()
                        ? element.getAssets().get(0).getUrl() : element.getImageUrl();
            }
            ViewBindings.loadImageUrl(this.image, url);
            TextViewBindingAdapter.setText(this.title, element != null ? element.getTitle() : null);
            TextViewBindingAdapter.setText(this.subtitle, element != null ? element.getSubtitle() : null);
        }
    }
}
