/*
 * Maps the views of an offers screen into the fields of MainTabsBinding and binds no data. A
 * static table gives each view id a slot in the bindings array, and the private constructor hands
 * those slots to the superclass in its parameter order. There are no variables, so setVariable and
 * executeBindings only keep the dirty-flag bookkeeping that the framework reads through
 * hasPendingBindings.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.foxtrotco.android.R;

/** Binding of fragment_offers_product: the root is slot 0, the views with ids take slots 1 to 24. */
public class OfferDetailBindingImpl extends MainTabsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot. Slot 0 belongs to the root, which has no entry here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomGuideline, 1);
        sViewsWithIds.put(R.id.contentLayout, 2);
        sViewsWithIds.put(R.id.counterText, 3);
        sViewsWithIds.put(R.id.dateLabel, 4);
        sViewsWithIds.put(R.id.dividerText, 5);
        sViewsWithIds.put(R.id.footerLabel, 6);
        sViewsWithIds.put(R.id.footerLayout, 7);
        sViewsWithIds.put(R.id.headerGuideline, 8);
        sViewsWithIds.put(R.id.headerLayout, 9);
        sViewsWithIds.put(R.id.headingText, 10);
        sViewsWithIds.put(R.id.itemsList, 11);
        sViewsWithIds.put(R.id.linkText, 12);
        sViewsWithIds.put(R.id.logoImage, 13);
        sViewsWithIds.put(R.id.logoutIcon, 14);
        sViewsWithIds.put(R.id.nameLabel, 15);
        sViewsWithIds.put(R.id.pager, 16);
        sViewsWithIds.put(R.id.sectionOneLayout, 17);
        sViewsWithIds.put(R.id.sectionTwoLayout, 18);
        sViewsWithIds.put(R.id.tabLayout, 19);
        sViewsWithIds.put(R.id.termsLabel, 20);
        sViewsWithIds.put(R.id.termsText, 21);
        sViewsWithIds.put(R.id.walletImage, 22);
        sViewsWithIds.put(R.id.walletLabel, 23);
        sViewsWithIds.put(R.id.walletLayout, 24);
    }

    private final android.widget.LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public OfferDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 25 is the root slot plus the 24 id slots, so the array size is one more than the highest
        // slot, 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private OfferDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the first is slot 9,
        // headerLayout, and the last is slot 3, counterText. Each cast must match the real type of
        // the view, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (com.welvilor.foxtrot.util.UnderlinedTextView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[19]
            , (androidx.viewpager2.widget.ViewPager2) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[3]
            );
        // The superclass keeps no field for the root, so it is held here. Clearing its tag removes
        // the tag that was used to map it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Reports true for any id and value, and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit covers the whole layout, because there are no variables to track
            // separately.
            mDirtyFlags = 0x1L;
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
        // There is nothing to bind. Clearing the flags is what makes hasPendingBindings return
        // false after the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
