/*
 * Data-binding class for a bottom sheet layout with a coordinator root, a linear layout holding an
 * included progress-bar header, a toolbar layout, back and close images, a title and a fragment
 * container. The constructor maps eight view slots, hands most of them to the base class and links
 * the included header binding. Invalidation, pending-binding checks, binding passes and the
 * lifecycle owner are all passed on to that header. Its own dirty flags use two bits: 1 when the
 * header reports a change, 2 after invalidateAll.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import com.foxtrotco.android.R;

public class BottomSheetDialogBinding extends FragmentHostBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final LinearLayout linearLayout;
    /**
     * Starts with every bit set; the invalidateAll call in the constructor then sets it to 2
     * before any binding pass runs.
     */
    private long dirtyFlags = -1L;

    public BottomSheetDialogBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // Eight slots: 0 is the root, 1 the linear layout, 2 the included header, and 3 to 7 the
        // views listed in viewsWithIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, includedLayouts, viewsWithIds));
    }

    private BottomSheetDialogBinding(@NonNull DataBindingComponent component, @NonNull View view, Object[] bindings) {
        super(component, view, 1, (FragmentContainerView) bindings[7], (ImageView) bindings[4], (ImageView) bindings[5], (RelativeLayout) bindings[3], (ProgressBarWithTextBinding) bindings[2], (TextView) bindings[6]);
        // Marks the header as contained in this binding, so the library sends its rebind requests
        // through this one.
        setContainedBinding(this.mHeaderBinding);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view; setRootTag then tags the root
        // with this binding.
        this.coordinatorLayout.setTag(null);
        this.linearLayout = (LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.mHeaderBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.mHeaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 instead of OR-ing, which drops a pending header-change bit. It then
            // invalidates the header as well, so both rebind in the next pass.
            this.dirtyFlags = 2;
        }
        this.mHeaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header binding and the one field counted by the 1 passed to
        // super, is handled; any other id returns false.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeHeaderBinding((ProgressBarWithTextBinding) object, fieldId);
    }

    private boolean onChangeHeaderBinding(ProgressBarWithTextBinding HeaderBinding, int fieldId) {
        // Field id 0 is the data-binding id that covers any property of the observed object. Only
        // that id marks bit 1 dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mHeaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(1, new String[]{"layout_progress_bar_with_text"}, new int[]{2}, new int[]{R.layout.layout_progress_bar_with_text});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.dialog_toolbar_rl, 3);
        sparseIntArray.put(R.id.dialog_back_iv, 4);
        sparseIntArray.put(R.id.dialog_close_iv, 5);
        sparseIntArray.put(R.id.tvTitle, 6);
        sparseIntArray.put(R.id.bottom_sheet_fragment_container, 7);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
