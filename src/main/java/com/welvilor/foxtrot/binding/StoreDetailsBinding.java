/*
 * Fills a CardEntryBaseBinding for the store details layout and shows the store name from a
 * StoresModel.StoreInfo. Seven child views go to the base class, and one of them is the target of
 * the name binding. setViewModel or setVariable with id 11 stores the store info and marks it
 * dirty, and executeBindings writes its name into that view. The dirty flags are read and written
 * under the binding's own lock.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welvilor.foxtrot.model.StoresModel;
import com.foxtrotco.android.R;
import com.santalu.maskedittext.MaskEditText;

public class StoreDetailsBinding extends CardEntryBaseBinding {
    /**
     * This layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 2 to 7; slot 1 holds the bound text and slot 0 the root, and both are
     * found by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvDistance, 2);
        sViewsWithIds.put(R.id.tvTimings, 3);
        sViewsWithIds.put(R.id.tvAddress, 4);
        sViewsWithIds.put(R.id.tvPhone, 5);
        sViewsWithIds.put(R.id.phNoEditText, 6);
        sViewsWithIds.put(R.id.tvPickUpAvailable, 7);
    }

    // Bit 0 marks a new view model, bit 1 a full rebind.
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public StoreDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an 8-entry array indexed by the slot numbers above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private StoreDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed; slot 1, the text that shows the
        // name, goes in last.
        super(bindingComponent, root, 0
                , (MaskEditText) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tag on the name text, now that it is held as errorText.
        this.errorText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit; executeBindings treats it the same as a new view
            // model.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(StoresModel.StoreInfo viewModel) {
        // The store info is stored before the flag is set, so the next bind reads the new value.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Announces variable id 11, the same id that setVariable accepts.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String textViewModelName = null;
        // The flags are copied and cleared under the lock, so a setViewModel call during the bind
        // marks the binding dirty again.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StoresModel.StoreInfo viewModel = this.viewModel;

        // Mask 3 runs for a new store info or a full rebind; with a null store info the name stays
        // null.
        if ((dirtyFlags & 3) != 0) {
            if (viewModel != null) {
                // read viewModel.name
                textViewModelName = viewModel.getName();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // The store name, for example "Main St", is written into the errorText view; a null
            // name is passed on to setText as null.
            TextViewBindingAdapter.setText(this.errorText, textViewModelName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 11 takes the store info; any other id is reported as not set.
        if (11 == variableId) {
            setViewModel((StoresModel.StoreInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
