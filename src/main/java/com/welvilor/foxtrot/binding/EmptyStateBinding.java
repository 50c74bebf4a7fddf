/*
 * Holds the views of an info screen: two info texts, tryAgain and browseMenu, mapped by id onto
 * ButtonPairBinding. browseMenu (slot 4) becomes primaryButton and tryAgain (slot 3) becomes
 * secondaryButton, while the root RelativeLayout is kept here. No data is bound. The dirty bits
 * only mark whether the one empty executeBindings pass has run.
 */
package com.welvilor.foxtrot.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.foxtrotco.android.R;

public class EmptyStateBinding extends ButtonPairBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.infoText, 1);
        sViewsWithIds.put(R.id.infoText2, 2);
        sViewsWithIds.put(R.id.tryAgain, 3);
        sViewsWithIds.put(R.id.browseMenu, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;
    public EmptyStateBinding(@NonNull()
                                 final androidx.databinding.DataBindingComponent bindingComponent,
                             @NonNull()
                                 final android.view.View root) {
        // mapBindings gathers five views: the root at slot 0 and the four ids above at slots 1 to
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));

    }
    private EmptyStateBinding(final androidx.databinding.DataBindingComponent bindingComponent,
                               final android.view.View root, final java.lang.Object[] bindings) {
        // The cast order must match ButtonPairBinding's parameters, so swapping bindings[4] and
        // bindings[3] would swap which button is primary.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used; it just marks a pending pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData slots were requested (0 above), so no field change ever arrives to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing bound, executeBindings only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ignores the value and accepts every id by returning true.
        return true;
    }
}
