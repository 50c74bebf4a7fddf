/*
 * Concrete binding for a toolbar screen whose root includes a progress-bar-with-text layout as a
 * child binding. The constructor maps the views and the included binding, passes them to
 * ContentFrameBinding and registers the child. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to that child as well as handling this
 * binding's own flag. It binds no variables of its own.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.foxtrotco.android.R;

public class ToolbarProgressBinding extends ContentFrameBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include sits inside slot 0 and is bound into slot 1; slots 2 to 4 are found by id,
        // giving five slots in all.
        sIncludes  = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"layout_progress_bar_with_text"}, new int[]{1}, new int[]{R.layout.layout_progress_bar_with_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlToolBar, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(com.dranebex.ui.R.id.container, 4);
    }

    private final RelativeLayout root;
    private long dirtyFlags = -1;

    public ToolbarProgressBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ToolbarProgressBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for watching the included binding.
        super(bindingComponent, view, 1
                , (FrameLayout) bindings[4]
                , (ImageView) bindings[3]
                , (ProgressBarWithTextBinding) bindings[1]
                , (RelativeLayout) bindings[2]
        );
        // Registers the included layout as a child of this binding.
        setContainedBinding(this.layoutProgressBarWithText);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked after this binding's own flag, so a pending change in either one
        // keeps the answer true.
        if (layoutProgressBarWithText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        // The child is invalidated too, so a full rebind refreshes both.
        layoutProgressBarWithText.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ProgressBarWithTextBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0x1 is set only for a whole-binding change, field id 0.
     */
    private boolean onChangeToolbar(ProgressBarWithTextBinding Toolbar, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner as this binding.
        this.layoutProgressBarWithText.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Nothing is bound here directly; a rebind only runs any pending bindings of the included
        // layout.
        ViewDataBinding.executeBindingsOn(layoutProgressBarWithText);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
