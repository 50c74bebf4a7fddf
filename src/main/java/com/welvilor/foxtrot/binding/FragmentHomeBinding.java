/*
 * Binds the home fragment layout: a FrameLayout root holding a swipe-up text, a progress bar and a
 * recycler. The constructor maps four slots, passes slots 1 to 3 to ProgressListBaseBinding and
 * keeps slot 0 as the root. No view has an expression, so the dirty flag only records whether a
 * pass has run since the last invalidation.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.foxtrotco.android.R;

public class FragmentHomeBinding extends ProgressListBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts ATTRIBUTE_INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        ATTRIBUTE_INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tvSwipeUp, 1);
        VIEWS_WITH_IDS.put(R.id.progressBar, 2);
        VIEWS_WITH_IDS.put(R.id.rvHome, 3);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Every bit stays set until invalidateAll in the constructor replaces it with 1.
     */
    private long dirtyFlags = -1;

    public FragmentHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, ATTRIBUTE_INCLUDES, VIEWS_WITH_IDS));
    }

    private FragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not the slot numbers: slot 2
        // (progressBar) comes first, then slot 3 (rvHome), then slot 1 (tvSwipeUp).
        super(bindingComponent, root, 0
                , (ProgressBar) bindings[2]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[1]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        // Schedules a pass; executeBindings then resets the flag to 0.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any id and stores nothing.
        return true;
    }
}
