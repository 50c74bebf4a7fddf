/*
 * Binds the add-gift form layout, which has no data variables. The constructor finds the
 * coordinator root and thirteen child views once, and passes the children to FormBinding. Two of
 * those children are included layouts, each wrapped in its own binding. After that, each rebind
 * pass only clears the dirty flag.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.foxtrotco.android.R;

public class AddGiftBinding extends FormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CoordinatorLayout rootCoordinator;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the 14-entry array that mapBindings fills. Slot 0, the
        // root, is found by its tag instead, so the ids cover slots 1 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_city_list, 1);
        sViewsWithIds.put(R.id.layout_number_of_gift, 2);
        sViewsWithIds.put(R.id.toolBar, 3);
        sViewsWithIds.put(R.id.backCA, 4);
        sViewsWithIds.put(R.id.viewTop, 5);
        sViewsWithIds.put(R.id.llHeader, 6);
        sViewsWithIds.put(R.id.ivIcon, 7);
        sViewsWithIds.put(R.id.edtNameCA, 8);
        sViewsWithIds.put(R.id.edtRegionCA, 9);
        sViewsWithIds.put(R.id.edtNumberofGiftCA, 10);
        sViewsWithIds.put(R.id.edtNotesCA, 11);
        sViewsWithIds.put(R.id.llSubmitCA, 12);
        sViewsWithIds.put(R.id.btnSaveCA, 13);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to the single bit
     * 0x1.
     */
    private long mDirtyFlags = -1L;
    public AddGiftBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns 14 slots. A slot stays null when its
        // view is absent from the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AddGiftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no fields are observed, which is why onFieldChange returns false. Slots 1
        // and 2 are wrapped with CitiesBinding and PriceInquiryBinding only when present;
        // otherwise null is passed.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (AppCompatButton) bindings[13]
                , (EditText) bindings[8]
                , (EditText) bindings[11]
                , (EditText) bindings[10]
                , (EditText) bindings[9]
                , (ImageView) bindings[7]
                , bindings[1] != null ? com.welvilor.foxtrot.binding.CitiesBinding.bind((View) bindings[1]) : null
                , bindings[2] != null ? com.welvilor.foxtrot.binding.PriceInquiryBinding.bind((View) bindings[2]) : null
                , (LinearLayout) bindings[6]
                , (RelativeLayout) bindings[12]
                , (RelativeLayout) bindings[3]
                , (View) bindings[5]
                );
        this.rootCoordinator = (CoordinatorLayout) bindings[0];
        // The root's binding tag is only needed while mapBindings locates it, so it is cleared.
        // setRootTag then attaches this binding to the root view.
        this.rootCoordinator.setTag(null);
        setRootTag(root);
        // Queues the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // No expressions are bound, so a pass only clears the flags. After that,
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared. Every id is reported as set, and nothing is stored.
        return true;
    }
}
