/*
 * Data binding for a screen with a toolbar, a fragment container and one included progress layout.
 * It has no variables, so its only binding work is keeping the included layout current. The public
 * constructor maps the inflated view tree into a seven-slot array, and the private one passes
 * those views to the superclass, registers the include and marks everything dirty. The library
 * then calls onFieldChange, hasPendingBindings and executeBindings, each of which reads or resets
 * the shared mDirtyFlags under the object's lock.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.foxtrotco.android.R;

public class BillingBinding extends FrameBinding

{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: 0 is the root, 1 is the included progress layout, and 2 to 6 are the views
        // looked up by ID below.
        sIncludes = new ViewDataBinding.IncludedLayouts(
                7);
        // The include sits inside the view in slot 0, and its binding goes into slot 1.
        sIncludes.setIncludes(
                0
                , new String[]{"layout_progress_bar_with_text"}
                , new int[]{1}
                , new int[]{R.layout.layout_progress_bar_with_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlToolBar, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.ivClose, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.billing_fragment_container, 6);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts with every bit set, so the first check reports pending work. Bit 0 marks a change in
     * the included layout and bit 1 marks a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public BillingBinding(
            @Nullable DataBindingComponent component,
            @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(
                component, view, 7, sIncludes, sViewsWithIds));
    }

    private BillingBinding(
            @Nullable DataBindingComponent component,
            @NonNull View view,
            @NonNull Object bindings[]) {
        // A local field count of 1 reserves field 0 for the included progress binding. The
        // arguments follow the superclass parameter order, not slot order.
        super(component, view, 1
                ,
                (FrameLayout) bindings[6],
                (ImageView) bindings[3],
                (ImageView) bindings[4],
                (ProgressBarWithTextBinding) bindings[1],
                (RelativeLayout) bindings[2],
                (TextView) bindings[5]
        );
        // Registers the include as local field 0, so its changes arrive through onFieldChange.
        setContainedBinding(progressLayout);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the tag removes the binding marker from the root view, and setRootTag then
        // links the view back to this binding.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private boolean onProgressBarChanged(ProgressBarWithTextBinding progressBar, int localFieldId
    ) {
        // Field id 0 means the whole included binding changed. Setting bit 0 and returning true
        // makes the library schedule a rebind; any other id returns false.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onProgressBarChanged((ProgressBarWithTextBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the include is bound, so a change that arrives during
            // the pass sets a bit again instead of being wiped.
            mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(progressLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2L is the invalidate-all bit. The include is invalidated too, so the next pass
            // refreshes both bindings.
            mDirtyFlags = 2L;
        }
        progressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is reported as set and the value is ignored.
        return true;
    }
}
