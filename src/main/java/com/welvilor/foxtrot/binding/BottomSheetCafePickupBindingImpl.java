/*
 * Fills in the cafe pickup sheet binding from an inflated layout and keeps its included progress
 * binding in step with it. The static tables tell mapBindings which slot each view id or include
 * lands in, and the private constructor turns those slots into fields. This layout has no
 * variables of its own, so dirty flags only record a full invalidation or a change in the progress
 * binding, and executeBindings just clears them and forwards to that binding. Rebinds, pending
 * checks and the lifecycle owner are all passed on to the included binding.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.foxtrotco.android.R;

public class BottomSheetCafePickupBindingImpl extends BottomSheetCafePickupBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twelve slots for the bindings array; the view in slot 0 includes the progress-bar
        // layout, whose binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"layout_progress_bar_with_text"}, new int[] {5}, new int[] {R.layout.layout_progress_bar_with_text});
        // Maps each view id to its slot in the bindings array; slots 0 and 1 are found by their
        // binding tags instead of an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomsheet_cafe_pickup_cart, 2);
        sViewsWithIds.put(R.id.pick_up_store_bottom_sheet, 3);
        sViewsWithIds.put(R.id.bottomsheet_stores_offline, 4);
        sViewsWithIds.put(R.id.cafePickupContainer, 6);
        sViewsWithIds.put(R.id.toolbarLinear, 7);
        sViewsWithIds.put(R.id.cafe_close_btn, 8);
        sViewsWithIds.put(R.id.cafe_back_btn, 9);
        sViewsWithIds.put(R.id.titleText, 10);
        sViewsWithIds.put(R.id.viewBackgroundCafeBottomSheets, 11);
    }

    // Bit 0 marks a change in the included progress layout, bit 1 a full rebind.
    private long mDirtyFlags = -1L;
    private final CoordinatorLayout mboundView1;

    /**
     * mapBindings walks the root and returns a 12-entry array of views and bindings indexed by the
     * slots in the two static tables.
     */
    public BottomSheetCafePickupBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BottomSheetCafePickupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the included progress binding, which is observed as local
        // field 0. Slots 2, 3 and 4 hold plain views that are wrapped in their own bindings, or
        // passed as null when the view is absent.
        super(bindingComponent, root, 1
            , bindings[2] != null ? CartLayoutBinding.bind((View) bindings[2]) : null
            , bindings[4] != null ? OfflineBinding.bind((View) bindings[4]) : null
            , (FrameLayout) bindings[9]
            , (FrameLayout) bindings[8]
            , (CoordinatorLayout) bindings[6]
            , (CoordinatorLayout) bindings[0]
            , (ProgressBarWithTextBinding) bindings[5]
            , bindings[3] != null ? PickUpStoreBinding.bind((View) bindings[3]) : null
            , (TextView) bindings[10]
            , (CoordinatorLayout) bindings[7]
            , (View) bindings[11]
            );
        // Clears the tag that mapBindings used to find this view, now that it is held in a field.
        this.pickUpContainer.setTag(null);
        // Registers this binding as the parent of the included progress binding, so that its
        // rebinds go through this one.
        setContainedBinding(this.progressBarSheet);
        this.mboundView1 = (CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts with a full bind, so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only the full-rebind bit, which also drops any pending bit 0, since a full rebind
        // covers it.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, because executeBindings only flushes it and
        // does not reset its views.
        progressBarSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if this binding has any dirty bit or the included progress binding
        // still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressBarSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The same lifecycle owner is handed to the included binding, so its observers live and
        // stop with this screen.
        super.setLifecycleOwner(lifecycleOwner);
        progressBarSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the progress binding, is observed; any other id returns false, so no
        // rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedProgress((ProgressBarWithTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedProgress(ProgressBarWithTextBinding IncludedProgress, int fieldId) {
        // A fieldId of 0 means the whole included binding changed; setting bit 0 and returning
        // true tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared before the child runs, so a change that arrives during the flush
        // marks this binding dirty again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(progressBarSheet);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables; any id is reported as set and the value is ignored.
        return true;
    }
}
