/*
 * Binds the product detail layout: a CoordinatorLayout root, an inner ConstraintLayout, a
 * threshold text view and an included current-offer card. It also binds 33 id-matched views for
 * images, descriptions, bundle and brand sections and the add-to-cart controls. The constructor
 * maps 37 slots and passes 35 of them to OrderDetailsBaseBinding in that class's parameter order.
 * The only bound expression calls ViewBindings.setStrikeThroughEnabled on thresholdText during a
 * full invalidation. Changes reported by the included offer binding set bit 0 and lead only to a
 * pass on that include.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.welvilor.foxtrot.util.ViewBindings;
import com.foxtrotco.android.R;
import com.joooonho.SelectableRoundedImageView;

public class FragmentProductInfoBinding extends OrderDetailsBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // 37 slots: 0 is the coordinator root, 1 is the ConstraintLayout, 2 is thresholdText (it
        // has no id entry below, so it is reached through its binding tag), 3 is the include, and
        // 4 to 36 are the listed ids.
        INCLUDES = new ViewDataBinding.IncludedLayouts( 37);
        // The offer card is included inside slot 1's view and its binding lands in slot 3.
        INCLUDES.setIncludes(1, new String[] {"card_product_current_offer"}, new int[] {3}, new int[] {R.layout.card_product_current_offer});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.rootViewGroup, 4);
        VIEWS_WITH_IDS.put(R.id.imageViewPager, 5);
        VIEWS_WITH_IDS.put(R.id.dotsLinearLayout, 6);
        VIEWS_WITH_IDS.put(R.id.productTitleTextView, 7);
        VIEWS_WITH_IDS.put(R.id.productPriceTextView, 8);
        VIEWS_WITH_IDS.put(R.id.bulletDividerTextView, 9);
        VIEWS_WITH_IDS.put(R.id.productBlurbTextView, 10);
        VIEWS_WITH_IDS.put(R.id.currentOfferTextView, 11);
        VIEWS_WITH_IDS.put(R.id.primaryProductDescriptionTextView, 12);
        VIEWS_WITH_IDS.put(R.id.productTextTextView, 13);
        VIEWS_WITH_IDS.put(R.id.secondaryProductDescriptionTextView, 14);
        VIEWS_WITH_IDS.put(R.id.occasionsViewGroup, 15);
        VIEWS_WITH_IDS.put(R.id.occasionsViewViewGroup, 16);
        VIEWS_WITH_IDS.put(R.id.horizontalViewGroup, 17);
        VIEWS_WITH_IDS.put(R.id.galleryViewGroup, 18);
        VIEWS_WITH_IDS.put(R.id.expandableViewGroup, 19);
        VIEWS_WITH_IDS.put(R.id.tableViewGroup, 20);
        VIEWS_WITH_IDS.put(R.id.tableRecyclerView, 21);
        VIEWS_WITH_IDS.put(R.id.viewMoreOrLessViewGroup, 22);
        VIEWS_WITH_IDS.put(R.id.viewMoreOrLessTextView, 23);
        VIEWS_WITH_IDS.put(R.id.viewMoreOrLessImageView, 24);
        VIEWS_WITH_IDS.put(R.id.bundleViewGroup, 25);
        VIEWS_WITH_IDS.put(R.id.bundleProductViewGroup, 26);
        VIEWS_WITH_IDS.put(R.id.brandSpotlightViewGroup, 27);
        VIEWS_WITH_IDS.put(R.id.brandSpotlightImageView, 28);
        VIEWS_WITH_IDS.put(R.id.brandSpotlightHeaderTextView, 29);
        VIEWS_WITH_IDS.put(R.id.brandSpotlightDescriptionTextView, 30);
        VIEWS_WITH_IDS.put(R.id.loadingButton, 31);
        VIEWS_WITH_IDS.put(R.id.addToCartViewGroup, 32);
        VIEWS_WITH_IDS.put(R.id.minusTextView, 33);
        VIEWS_WITH_IDS.put(R.id.itemCountTextView, 34);
        VIEWS_WITH_IDS.put(R.id.plusTextView, 35);
        VIEWS_WITH_IDS.put(R.id.addToCartButton, 36);
    }
    // views
    @NonNull
    private final CoordinatorLayout coordinatorRoot;
    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    public FragmentProductInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, INCLUDES, VIEWS_WITH_IDS));
    }

    private FragmentProductInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, id 0, is for the included offer binding watched in onFieldChange.
        // Arguments follow the superclass signature, so slot numbers jump: the first argument is
        // slot 36 (addToCartButton), and slot 3, the include, comes tenth.
        super(bindingComponent, root, 1
                , (AppCompatButton) bindings[36]
                , (LinearLayout) bindings[32]
                , (TextView) bindings[30]
                , (TextView) bindings[29]
                , (SelectableRoundedImageView) bindings[28]
                , (LinearLayout) bindings[27]
                , (TextView) bindings[9]
                , (LinearLayout) bindings[26]
                , (LinearLayout) bindings[25]
                , (OfferBannerBinding) bindings[3]
                , (TextView) bindings[11]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[17]
                , (ViewPager) bindings[5]
                , (TextView) bindings[34]
                , (AppCompatButton) bindings[31]
                , (TextView) bindings[33]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[16]
                , (TextView) bindings[35]
                , (TextView) bindings[12]
                , (TextView) bindings[10]
                , (TextView) bindings[8]
                , (TextView) bindings[13]
                , (TextView) bindings[7]
                , (CoordinatorLayout) bindings[4]
                , (TextView) bindings[14]
                , (RecyclerView) bindings[21]
                , (LinearLayout) bindings[20]
                , (TextView) bindings[2]
                , (ImageView) bindings[24]
                , (TextView) bindings[23]
                , (LinearLayout) bindings[22]
        );
        // Makes this binding the container of the include, so the include's rebind requests route
        // through this binding.
        this.setContainedBinding(headerInclude);
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        // thresholdText was tagged for its expression; clearing the tag after mapping leaves only
        // the root tag set.
        this.thresholdText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOffer((OfferBannerBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 counts as a change. The bit 0 it sets is not tested for any view in
     * executeBindings, so its effect is a pass that rebinds the include.
     */
    private boolean onChangeOffer(OfferBannerBinding OfferObj, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this ) {
            dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner as this binding.
        headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and reset under the lock, so a change that arrives during the pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 1, which invalidateAll sets, triggers the strike-through. For example, after
        // the constructor's invalidateAll the flags are 2, 2 & 2 is non-zero and the call runs; if
        // a later offer change leaves the flags at 1, 1 & 2 is 0 and the call is skipped.
        if ((dirtyFlags & 2) != 0) {
            ViewBindings.setStrikeThroughEnabled(this.thresholdText, true);
        }
        // Runs whatever the flags are, so the include's own pending work is done in every pass.
        ViewDataBinding.executeBindingsOn(this.headerInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A dirty include makes the whole binding report pending work.
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment, not OR: a pending bit 0 from an earlier offer change is dropped,
            // since the full pass covers it.
            dirtyFlags = 2;
        }
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing.
        return true;
    }
}
