/*
 * Holds the views of a header with tabs: the toolBar RelativeLayout, the backRHA image, the
 * tabsRHA TabLayout and the viewPagerRHA ViewPager2. They are passed to ViewPagerTabsBinding, and
 * the root LinearLayout is kept here. Nothing is bound, and the dirty bits only mark whether the
 * empty executeBindings pass has run.
 */
package com.welvilor.foxtrot.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.foxtrotco.android.R;

public class HeaderTabsBinding extends ViewPagerTabsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 1);
        sViewsWithIds.put(R.id.backRHA, 2);
        sViewsWithIds.put(R.id.tabsRHA, 3);
        sViewsWithIds.put(R.id.viewPagerRHA, 4);
    }
    @NonNull
    private final android.widget.LinearLayout headerLayout;

    private long mDirtyFlags = -1L;
    public HeaderTabsBinding(@NonNull()
                                 final androidx.databinding.DataBindingComponent bindingComponent,
                             @NonNull()
                                 final android.view.View root) {
        // mapBindings gathers five views: the root at slot 0 and the four ids above at slots 1 to
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));

    }
    private HeaderTabsBinding(final androidx.databinding.DataBindingComponent bindingComponent,
                               final android.view.View root, final java.lang.Object[] bindings) {
        // The casts follow ViewPagerTabsBinding's parameter order (back image, tabs, toolbar,
        // pager), not slot order, so the two must be kept in step by hand.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (com.google.android.material.tabs.TabLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[1]
                , (androidx.viewpager2.widget.ViewPager2) bindings[4]
        );
        this.headerLayout = (android.widget.LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding sets.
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
        // The binding observes no LiveData (0 slots), so there is never a change to record.
        return false;
    }

    @Override
    protected void executeBindings() {
        // A pass has nothing to write and only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is accepted and the value is ignored.
        return true;
    }
}
