/*
 * Data-binding class for a toolbar layout with a LinearLayout root, a RelativeLayout toolbar, a
 * back image, a title and a FrameLayout container. It maps five view slots and passes four of them
 * to the base class. It keeps only a dirty flag, since it binds no expressions and observes no
 * fields.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.foxtrotco.android.R;

public class ToolbarBinding extends FrameBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public ToolbarBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // Five slots: 0 is the root, then 1 toolBar, 2 backORH, 3 tvTitleOHA and 4 container.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, includedLayouts, viewsWithIds));
    }

    private ToolbarBinding(@NonNull DataBindingComponent component, @NonNull View view, Object[] bindings) {
        // The base takes the back image (slot 2), container (slot 4), toolbar (slot 1) and title
        // (slot 3), in that order.
        super(component, view, 0, (ImageView) bindings[2], (FrameLayout) bindings[4], (RelativeLayout) bindings[1], (TextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0 there are no observed fields, so no change is ever reported.
        return false;
    }

    static {
        includedLayouts = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolBar, 1);
        sparseIntArray.put(R.id.backORH, 2);
        sparseIntArray.put(R.id.tvTitleOHA, 3);
        // The container id comes from a different R class than the other three ids, so it resolves
        // against that module's resources.
        sparseIntArray.put(com.dranebex.ui.R.id.container, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
