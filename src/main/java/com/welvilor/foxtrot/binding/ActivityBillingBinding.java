/*
 * Binds the billing screen's layout: a root RelativeLayout, a toolbar with back image and title, a
 * FrameLayout container, and an included progress-bar-with-text layout. The constructor maps the
 * view tree into a six-slot array, hands slots 1 to 5 to the DeliveryBaseBinding superclass and
 * keeps slot 0 as the root. Dirty bits guarded by this object's lock record what needs rebinding:
 * invalidateAll and the include's change callback set them, and executeBindings clears them. Each
 * of these steps also forwards to the included binding held as contentView.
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

public class ActivityBillingBinding extends DeliveryBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts ATTRIBUTE_INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Six slots: 0 is the root, 1 is the included layout, and 2 to 5 are the views with the
        // ids below; the include sits inside slot 0's view and its binding goes to slot 1.
        ATTRIBUTE_INCLUDES = new ViewDataBinding.IncludedLayouts( 6);
        ATTRIBUTE_INCLUDES.setIncludes(0, new String[] {"layout_progress_bar_with_text"}, new int[] {1}, new int[] {R.layout.layout_progress_bar_with_text});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.rlToolBar, 2);
        VIEWS_WITH_IDS.put(R.id.ivBack, 3);
        VIEWS_WITH_IDS.put(R.id.tvTitle, 4);
        VIEWS_WITH_IDS.put(com.dranebex.ui.R.id.container, 5);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll narrows it to 2.
     */
    private long dirtyFlags = -1;

    public ActivityBillingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, ATTRIBUTE_INCLUDES, VIEWS_WITH_IDS));
    }

    private ActivityBillingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[5]
                , (ImageView) bindings[3]
                , (ProgressBarWithTextBinding) bindings[1]
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[4]
        );
        // Makes this binding the container of the included binding, so rebinds the include asks
        // for go through this binding.
        this.setContainedBinding(contentView);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the binding tag that mapBindings read, so the root view keeps no layout tag after
        // mapping.
        this.rootLayout.setTag(null);
        // Tags the root view with this binding so the binding can be found from the view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((ProgressBarWithTextBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 (the included object as a whole) sets bit 0; any other property id reports
     * no change, so no rebind follows.
     */
    private boolean onChangeProgressBar(ProgressBarWithTextBinding ProgressBarObj, int fieldId) {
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
        contentView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared without being read because no view here has an expression of its
            // own; the only work in a pass is running the include's pending bindings.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.contentView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts too, so a clean parent with a dirty include still
        // reports true.
        if (contentView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2;
        }
        // The include is invalidated alongside the parent so both rebind in the same pass.
        contentView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for every variable id while storing nothing.
        return true;
    }
}
