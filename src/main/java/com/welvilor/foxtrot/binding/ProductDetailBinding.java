/*
 * Binds a café product detail layout whose root is a CoordinatorLayout. It maps the app bar,
 * collapsing toolbar, product image, texts, modifier list, guidelines and add-to-order controls
 * into the fields declared by CafePickupProductBinding. Unlike its sibling bindings, it keeps no
 * root field of its own: the root goes from slot 0 to the superclass constructor, and the tag is
 * then cleared through the inherited coordinatorLayout field. The binding cycle only sets a flag
 * in invalidateAll and clears it in executeBindings.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Binding with no variables over CafePickupProductBinding. It maps 22 ID'd views plus the root and
 * never writes data to them.
 */
public class ProductDetailBinding extends CafePickupProductBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slots run from 1 to 22 with no gaps and slot 0 is the root, which gives the array size
     * of 23 used below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.foxtrotco.android.R.id.appBarLayoutCafeCategories, 1);
        sViewsWithIds.put(com.foxtrotco.android.R.id.cafeCollapseToolbar, 2);
        sViewsWithIds.put(com.foxtrotco.android.R.id.productImage, 3);
        sViewsWithIds.put(com.foxtrotco.android.R.id.cafeProductToolbar, 4);
        sViewsWithIds.put(com.foxtrotco.android.R.id.nestedScrollViewProduct, 5);
        sViewsWithIds.put(com.foxtrotco.android.R.id.product_details_constraint_layout, 6);
        sViewsWithIds.put(com.foxtrotco.android.R.id.productNameText, 7);
        sViewsWithIds.put(com.foxtrotco.android.R.id.productSubText, 8);
        sViewsWithIds.put(com.foxtrotco.android.R.id.perksConstraint, 9);
        sViewsWithIds.put(com.foxtrotco.android.R.id.perksImage, 10);
        sViewsWithIds.put(com.foxtrotco.android.R.id.perksText, 11);
        sViewsWithIds.put(com.foxtrotco.android.R.id.productModifierRecycler, 12);
        sViewsWithIds.put(com.foxtrotco.android.R.id.divider, 13);
        sViewsWithIds.put(com.foxtrotco.android.R.id.productDescriptionText, 14);
        sViewsWithIds.put(com.foxtrotco.android.R.id.start_guideline, 15);
        sViewsWithIds.put(com.foxtrotco.android.R.id.end_guideline, 16);
        sViewsWithIds.put(com.foxtrotco.android.R.id.addToOrderLinearLayout, 17);
        sViewsWithIds.put(com.foxtrotco.android.R.id.addToOrderDivider, 18);
        sViewsWithIds.put(com.foxtrotco.android.R.id.addToOrderConstraint, 19);
        sViewsWithIds.put(com.foxtrotco.android.R.id.addToOrderText, 20);
        sViewsWithIds.put(com.foxtrotco.android.R.id.priceText, 21);
        sViewsWithIds.put(com.foxtrotco.android.R.id.salePriceText, 22);
    }

    private long dirtyFlags;

    public ProductDetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 23 entries, the root plus 22 IDs, which the private constructor reads
        // by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ProductDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is the superclass's, so the slot numbers appear shuffled:
        // addToOrderConstraint (19) is first, start_guideline (15) is last, and the root
        // CoordinatorLayout from slot 0 is seventh. Any view whose type differs from its cast here
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[19]
            , (View) bindings[18]
            , (LinearLayout) bindings[17]
            , (TextView) bindings[20]
            , (AppBarLayout) bindings[1]
            , (CollapsingToolbarLayout) bindings[2]
            , (CoordinatorLayout) bindings[0]
            , (Toolbar) bindings[4]
            , (View) bindings[13]
            , (Guideline) bindings[16]
            , (NestedScrollView) bindings[5]
            , (ConstraintLayout) bindings[9]
            , (ImageView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[21]
            , (TextView) bindings[14]
            , (ConstraintLayout) bindings[6]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[12]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[22]
            , (Guideline) bindings[15]
            );
        this.dirtyFlags = -1L;

        // coordinatorLayout is inherited. The superclass constructor runs before this line, so the
        // field must already be filled, otherwise this call throws NullPointerException.
        this.coordinatorLayout.setTag(null);

        this.setRootTag(root);
        // invalidateAll sets flag 1 and asks for a rebind, so hasPendingBindings stays true until
        // the first executeBindings runs.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for every variable ID while storing nothing.
        return true;
    }
}
