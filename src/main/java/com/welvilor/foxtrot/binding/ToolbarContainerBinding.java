/*
 * Binds a toolbar-and-container layout whose root is a RelativeLayout and which includes
 * layout_progress_bar_with_text as a nested binding. The include is registered as the single
 * observed local field, so changes it reports mark this binding dirty. Every rebind, invalidation
 * and pending check is passed on to the include as well. The toolbar row, back and close images,
 * title and container are mapped by ID and handed to ProgressFrameBinding.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.foxtrotco.android.R;

public class ToolbarContainerBinding extends ProgressFrameBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Seven slots: the include is attached under the root at index 0 and placed in slot 1,
        // leaving slots 2 to 6 for the ID'd views.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"layout_progress_bar_with_text"}
            , new int[]{1}, new int[]{R.layout.layout_progress_bar_with_text});
    }
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlToolBar, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.ivClose, 5);
        // This ID comes from com.dranebex.ui.R, not the app's R. The view in the layout must carry
        // that exact ID to fill slot 6.
        sViewsWithIds.put(com.dranebex.ui.R.id.container, 6);
    }

    private long dirtyFlags;

    private final RelativeLayout rl;

    public ToolbarContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ToolbarContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, the include, which onFieldChange handles as
        // localFieldId 0.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[6]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (ProgressBarWithTextBinding) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[4]
            );
        this.dirtyFlags = -1L;

        // progressInclude is an inherited field, so it is set only after super returns. Marking it
        // as a contained binding routes the rebinds it requests through this binding.
        this.setContainedBinding(this.progressInclude);

        this.rl = (RelativeLayout) bindings[0];
        this.rl.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    private boolean $onChangeProgressInclude(ProgressBarWithTextBinding progressBinding, int fieldId) {
        // fieldId 0 is the library's whole-object change. Only that ID sets bit 1 and returns true
        // to request a rebind; other field IDs are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return $onChangeProgressInclude((ProgressBarWithTextBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner so that its observations follow this screen's lifecycle.
        progressInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Flags are cleared first, then the include's pending bindings run in the same pass.
        ViewDataBinding.executeBindingsOn(this.progressInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released, so this binding's monitor is not held while the
        // include takes its own.
        if (progressInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 2;
        }
        // The include is invalidated too, so the next pass rebinds both layouts.
        progressInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
