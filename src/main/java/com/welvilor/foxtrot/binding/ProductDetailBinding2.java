/*
 * Implements a data binding for a product detail layout. The public constructor has mapBindings
 * collect 37 view slots from the inflated tree: slots 5 to 36 are found by id, slot 4 holds the
 * included progress-bar binding, and slots 0 to 3 are the ones not listed here. These slots go to
 * MainContentBinding in that class's parameter order. A long dirtyFlags mask drives rebinding:
 * invalidateAll sets the 2 flag, and a change on the progress-bar binding sets the 1 flag.
 * executeBindings reads and clears the mask under a lock, applies strike-through when the 2 flag
 * is set, then runs the nested sectionBinding's pending bindings. setVariable accepts every id.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.welvilor.foxtrot.util.ViewBindings;
import com.joooonho.SelectableRoundedImageView;

public class ProductDetailBinding2 extends MainContentBinding {

    /**
     * Declares one include: the progress-bar layout sits inside slot 0 and its binding is stored
     * in slot 4.
     */
    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces it with 2
     * before any binding runs.
     */
    private long dirtyFlags = -1L;

    static {
        // 37 is the slot count. It must equal the count passed to mapBindings in the constructor
        // and exceed the largest slot index used, which is 36.
        INCLUDES = new IncludedLayouts(37);
        INCLUDES.setIncludes(0, new String[]{"layout_progress_bar_with_text"}, new int[]{4},
                new int[]{com.foxtrotco.android.R.layout.layout_progress_bar_with_text});

        VIEW_IDS = new SparseIntArray();
        // Each entry maps a view id to its index in the bindings array that the private
        // constructor casts. If the layout has no view with one of these ids, that slot stays null
        // and the matching superclass field is null.
        VIEW_IDS.put(com.foxtrotco.android.R.id.backImageView, 5);
        VIEW_IDS.put(com.foxtrotco.android.R.id.nestedViewGroup, 6);
        VIEW_IDS.put(com.foxtrotco.android.R.id.imageViewPager, 7);
        VIEW_IDS.put(com.foxtrotco.android.R.id.dotsViewGroup, 8);
        VIEW_IDS.put(com.foxtrotco.android.R.id.productTitleTextView, 9);
        VIEW_IDS.put(com.foxtrotco.android.R.id.productPriceTextView, 10);
        VIEW_IDS.put(com.foxtrotco.android.R.id.productBlurbTextView, 11);
        VIEW_IDS.put(com.foxtrotco.android.R.id.primaryProductDescriptionTextView, 12);
        VIEW_IDS.put(com.foxtrotco.android.R.id.productTextTextView, 13);
        VIEW_IDS.put(com.foxtrotco.android.R.id.secondaryProductDescriptionTextView, 14);
        VIEW_IDS.put(com.foxtrotco.android.R.id.occasionsViewGroup, 15);
        VIEW_IDS.put(com.foxtrotco.android.R.id.occasionsViewViewGroup, 16);
        VIEW_IDS.put(com.foxtrotco.android.R.id.horizontalScrollViewGroup, 17);
        VIEW_IDS.put(com.foxtrotco.android.R.id.galleryViewGroup, 18);
        VIEW_IDS.put(com.foxtrotco.android.R.id.expandableViewGroup, 19);
        VIEW_IDS.put(com.foxtrotco.android.R.id.tableViewGroup, 20);
        VIEW_IDS.put(com.foxtrotco.android.R.id.tableRecyclerView, 21);
        VIEW_IDS.put(com.foxtrotco.android.R.id.viewMoreOrLessViewGroup, 22);
        VIEW_IDS.put(com.foxtrotco.android.R.id.viewMoreOrLessTextView, 23);
        VIEW_IDS.put(com.foxtrotco.android.R.id.viewMoreOrLessImageView, 24);
        VIEW_IDS.put(com.foxtrotco.android.R.id.bundleViewGroup, 25);
        VIEW_IDS.put(com.foxtrotco.android.R.id.bundleProductViewGroup, 26);
        VIEW_IDS.put(com.foxtrotco.android.R.id.brandSpotlightViewGroup, 27);
        VIEW_IDS.put(com.foxtrotco.android.R.id.brandSpotlightImageView, 28);
        VIEW_IDS.put(com.foxtrotco.android.R.id.brandSpotlightHeaderTextView, 29);
        VIEW_IDS.put(com.foxtrotco.android.R.id.brandSpotlightDescriptionTextView, 30);
        VIEW_IDS.put(com.foxtrotco.android.R.id.loadingButton, 31);
        VIEW_IDS.put(com.foxtrotco.android.R.id.addToCartViewGroup, 32);
        VIEW_IDS.put(com.foxtrotco.android.R.id.minusTextView, 33);
        VIEW_IDS.put(com.foxtrotco.android.R.id.itemCountTextView, 34);
        VIEW_IDS.put(com.foxtrotco.android.R.id.plusTextView, 35);
        VIEW_IDS.put(com.foxtrotco.android.R.id.addToCartButton, 36);
    }

    public ProductDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills the slot array. The array is then handed
        // to the private constructor, because Java allows only one constructor call per
        // construction chain.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, INCLUDES, VIEW_IDS));
    }

    private ProductDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as localFieldCount because exactly one observable is tracked, the progress-bar
        // binding as local field 0, which is the id onFieldChange routes. The casts follow
        // MainContentBinding's parameter order, not slot order.
        super(bindingComponent, root, 1,
                (AppCompatButton) bindings[36],
                (LinearLayout) bindings[32],
                (ImageView) bindings[5],
                (TextView) bindings[30],
                (TextView) bindings[29],
                (SelectableRoundedImageView) bindings[28],
                (LinearLayout) bindings[27],
                (LinearLayout) bindings[26],
                (LinearLayout) bindings[25],
                (LinearLayout) bindings[8],
                (LinearLayout) bindings[19],
                (LinearLayout) bindings[18],
                (LinearLayout) bindings[17],
                (ViewPager) bindings[7],
                (TextView) bindings[34],
                (AppCompatButton) bindings[31],
                (TextView) bindings[33],
                (CoordinatorLayout) bindings[6],
                (LinearLayout) bindings[15],
                (LinearLayout) bindings[16],
                (LinearLayout) bindings[1],
                (TextView) bindings[35],
                (TextView) bindings[12],
                (TextView) bindings[11],
                (TextView) bindings[10],
                (TextView) bindings[13],
                (TextView) bindings[9],
                (ProgressBarWithTextBinding) bindings[4],
                (CoordinatorLayout) bindings[0],
                (TextView) bindings[14],
                (RecyclerView) bindings[21],
                (LinearLayout) bindings[20],
                (TextView) bindings[2],
                (ImageView) bindings[24],
                (TextView) bindings[23],
                (LinearLayout) bindings[22]
        );
        // Slot 3 is bound separately and only when the view exists, so a layout without that view
        // still inflates.
        if (bindings[3] != null) {
            RootRelativeBinding.bind((View) bindings[3]);
        }
        // Clears the tag that mapBindings read from these views, leaving the tag free for other
        // use.
        this.footerLayout.setTag(null);
        // Registers the included binding as contained, so this binding's lifecycle and rebinding
        // reach it.
        this.setContainedBinding(this.sectionBinding);
        this.secondaryCoordinator.setTag(null);
        this.extraText.setTag(null);
        // Stores this binding on the root view, so it can later be retrieved from the view.
        this.setRootTag(root);
        // Runs last, after every field is set, because it touches sectionBinding and schedules a
        // rebind.
        this.invalidateAll();
    }

    private boolean onChangeProgressBar(ProgressBarWithTextBinding progressBar, int fieldId) {
        // Field id 0 is the data binding catch-all for "the observed object changed". Returning
        // true tells the framework to schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeProgressBar((ProgressBarWithTextBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the included binding, so its observers follow the same lifecycle
        // as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.sectionBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirty;
        // Snapshots and clears the flags under the same lock that writers use, so a change made
        // while bindings run sets fresh flags for the next pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Flag 2 is only raised by invalidateAll()
        if ((dirty & 2L) != 0) {
            ViewBindings.setStrikeThroughEnabled(this.extraText, true);
        }

        // Runs the nested binding's pending work after this binding's own updates, in the same
        // pass.
        ViewDataBinding.executeBindingsOn(this.sectionBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has flags set or the included binding has pending
        // bindings of its own.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.sectionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending 1 flag is replaced by 2. The nested binding
            // is then invalidated, and a single rebind is requested.
            dirtyFlags = 2L;
        }
        this.sectionBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id reports as accepted without storing
        // anything.
        return true;
    }
}
