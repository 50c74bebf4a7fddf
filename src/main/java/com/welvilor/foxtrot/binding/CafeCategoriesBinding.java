/*
 * Data-binding class for a category screen with a collapsing app bar, a pickup-location block, a
 * tab strip and a ViewPager2 under a coordinator root. It maps thirteen view slots and passes them
 * to the base class. Because it binds no expressions and observes no fields, a binding pass only
 * clears the dirty flag.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.foxtrotco.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public class CafeCategoriesBinding extends CollapsingTabsBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * A nonzero value means a binding pass is pending; after construction only the value 1 from
     * invalidateAll is ever set here.
     */
    private long dirtyFlags = -1L;

    public CafeCategoriesBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // Thirteen slots: 0 is the coordinator root and 1 to 12 are the ids in viewsWithIds.
        // includedLayouts is null because nothing is included.
        this(component, view, ViewDataBinding.mapBindings(component, view, 13, includedLayouts, viewsWithIds));
    }

    private CafeCategoriesBinding(@NonNull DataBindingComponent component, @NonNull View view, Object[] bindings) {
        // The base receives the slots out of numeric order, so each index must match the one its
        // id gets in the static block. For example, slot 10 is categoriesToolbar, passed as the
        // Toolbar.
        super(component, view, 0, (AppBarLayout) bindings[1], (CollapsingToolbarLayout) bindings[2], (ImageView) bindings[3], (Toolbar) bindings[10], (TabLayout) bindings[11], (ViewPager2) bindings[12], (Guideline) bindings[9], (ImageView) bindings[5], (ConstraintLayout) bindings[4], (TextView) bindings[6], (CoordinatorLayout) bindings[0], (Guideline) bindings[8], (TextView) bindings[7]);
        // coordinatorLayout is the base-class field filled from slot 0; its mapping tag is cleared
        // before setRootTag tags the root with this binding.
        this.coordinatorLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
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
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so there are no observed fields and no change is ever reported.
        return false;
    }

    static {
        includedLayouts = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.appBarLayoutCafeCategories, 1);
        sparseIntArray.put(R.id.cafeCategoriesCollapseToolbar, 2);
        sparseIntArray.put(R.id.cafeCategoriesTitleImage, 3);
        sparseIntArray.put(R.id.pickupLocationConstraint, 4);
        sparseIntArray.put(R.id.mapImage, 5);
        sparseIntArray.put(R.id.pickupNowAtCafeCategoriesText, 6);
        sparseIntArray.put(R.id.storeNameText, 7);
        sparseIntArray.put(R.id.startGuideline, 8);
        sparseIntArray.put(R.id.endGuideline, 9);
        sparseIntArray.put(R.id.categoriesToolbar, 10);
        sparseIntArray.put(R.id.categoryTabLayout, 11);
        sparseIntArray.put(R.id.categoryViewPager, 12);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
