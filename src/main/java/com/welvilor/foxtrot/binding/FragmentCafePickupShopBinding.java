/*
 * Binds a cafe pickup shop fragment laid out in a NestedScrollView, holding a recycler and a
 * sold-out group made of an image and a text. The constructor maps the tree into five slots,
 * passes slots 1 to 4 to ListBaseBinding and keeps slot 0 as the root. No view here has an
 * expression, so the dirty flag only tracks whether a bind pass has run since the last
 * invalidateAll.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.foxtrotco.android.R;

public class FragmentCafePickupShopBinding extends ListBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts ATTRIBUTE_INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // No included layouts; the five slots are the root plus the four ids below.
        ATTRIBUTE_INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.cafePickupShopRecycler, 1);
        VIEWS_WITH_IDS.put(R.id.soldOutConstraint, 2);
        VIEWS_WITH_IDS.put(R.id.soldOutImage, 3);
        VIEWS_WITH_IDS.put(R.id.soldOutText, 4);
    }
    // views
    @NonNull
    private final NestedScrollView rootLayout3;

    /**
     * Stays -1 until the constructor's invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1;

    public FragmentCafePickupShopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, ATTRIBUTE_INCLUDES, VIEWS_WITH_IDS));
    }

    private FragmentCafePickupShopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are declared, matching onFieldChange, which returns false
        // for any id.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                , (ConstraintLayout) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
        );
        this.rootLayout3 = (NestedScrollView) bindings[0];
        // Clears the layout tag that mapBindings read, leaving the root tag to setRootTag.
        this.rootLayout3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing is the whole pass; hasPendingBindings then reports false until the next
            // invalidateAll.
            this.dirtyFlags = 0;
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id while storing nothing.
        return true;
    }
}
