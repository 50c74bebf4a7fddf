/*
 * Binds a gift options layout whose root is a LinearLayout, mapping twenty ID'd views into fixed
 * slots and handing them to the SettingsBinding constructor. The layout has no variables and no
 * observed fields, so the binding cycle only tracks a dirty flag. invalidateAll sets the flag and
 * asks for a rebind, executeBindings clears it without touching any view, and hasPendingBindings
 * reports whether it is set.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class GiftOptionsBinding extends SettingsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the array built by mapBindings. Slot 0 is the root, so the
     * IDs start at 1, and the highest slot, 20, fixes the array size of 21 passed below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The scroll view's ID comes from com.dranebex.ui.R, while the rest come from the app's R.
        // The layout must use that exact ID for slot 1.
        sViewsWithIds.put(com.dranebex.ui.R.id.scrollView, 1);
        sViewsWithIds.put(com.foxtrotco.android.R.id.llRoot, 2);
        sViewsWithIds.put(com.foxtrotco.android.R.id.giftingImage, 3);
        sViewsWithIds.put(com.foxtrotco.android.R.id.sendAsAGiftConstraint, 4);
        sViewsWithIds.put(com.foxtrotco.android.R.id.sendAsAGiftText, 5);
        sViewsWithIds.put(com.foxtrotco.android.R.id.sendAsAGiftSwitch, 6);
        sViewsWithIds.put(com.foxtrotco.android.R.id.goAheadText, 7);
        sViewsWithIds.put(com.foxtrotco.android.R.id.addGiftWrappingLayout, 8);
        sViewsWithIds.put(com.foxtrotco.android.R.id.switchGiftWrapping, 9);
        sViewsWithIds.put(com.foxtrotco.android.R.id.addPersonalGiftLayout, 10);
        sViewsWithIds.put(com.foxtrotco.android.R.id.switchPersonalCard, 11);
        sViewsWithIds.put(com.foxtrotco.android.R.id.llPersonalCard, 12);
        sViewsWithIds.put(com.foxtrotco.android.R.id.rvGiftCards, 13);
        sViewsWithIds.put(com.foxtrotco.android.R.id.llMessage, 14);
        sViewsWithIds.put(com.foxtrotco.android.R.id.tvMessage, 15);
        sViewsWithIds.put(com.foxtrotco.android.R.id.startGuideline, 16);
        sViewsWithIds.put(com.foxtrotco.android.R.id.endGuideline, 17);
        sViewsWithIds.put(com.foxtrotco.android.R.id.llSaveGiftOptions, 18);
        sViewsWithIds.put(com.foxtrotco.android.R.id.save_pb, 19);
        sViewsWithIds.put(com.foxtrotco.android.R.id.tvGiftPrice, 20);
    }

    private long dirtyFlags;
    private final LinearLayout rootLayout;

    public GiftOptionsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns an array of 21 entries indexed by the
        // slots above; the private constructor then reads from it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private GiftOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the SettingsBinding constructor's parameter order, not slot order;
        // for example, slot 8, addGiftWrappingLayout, comes first. The 0 is the count of observed
        // local fields. Each cast throws ClassCastException if the layout uses a different view
        // type for that ID.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[10]
            , (Guideline) bindings[17]
            , (ImageView) bindings[3]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[12]
            , (ConstraintLayout) bindings[2]
            , (LinearLayout) bindings[18]
            , (RecyclerView) bindings[13]
            , (ProgressBar) bindings[19]
            , (ScrollView) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (SwitchCompat) bindings[6]
            , (TextView) bindings[5]
            , (Guideline) bindings[16]
            , (SwitchCompat) bindings[9]
            , (SwitchCompat) bindings[11]
            , (TextView) bindings[20]
            , (EditText) bindings[15]
            );
        this.dirtyFlags = -1L;

        // Slot 0 holds the root, which is kept only here and not passed to the superclass.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        // setRootTag stores this binding on the root view so the library can find it from the view
        // later; invalidateAll then schedules the first executeBindings pass.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the local field count is 0), so no change can mark this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is read and written under the binding's own monitor because invalidations and
        // rebinds can come from different threads.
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
        // Accepts any variable ID and ignores the value, since the layout declares no variables.
        return true;
    }
}
