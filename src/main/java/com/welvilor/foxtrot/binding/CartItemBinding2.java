/*
 * Binds one cart line item view to a ModularCartModel.Item. The constructor maps the inflated
 * views into slots, then passes them to CartItemBaseBinding2 and asks for a full bind.
 * setViewModel or setVariable stores the item and marks it dirty; executeBindings later shows the
 * quantity and title in two text views. A strike-through is applied only on a full rebind, since
 * it never depends on the item. The dirty flags are read and written under the binding's own lock.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welvilor.foxtrot.model.ModularCartModel;
import com.welvilor.foxtrot.util.ViewBindings;
import com.foxtrotco.android.R;

public class CartItemBinding2 extends CartItemBaseBinding2 {
    /**
     * This layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 4 to 9; slots 1 to 3 carry binding expressions and slot 0 is the
     * root, so all four are found by their binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.itemIconImageView, 4);
        sViewsWithIds.put(R.id.itemQuantityViewGroup, 5);
        sViewsWithIds.put(R.id.itemCountCaretTextView, 6);
        sViewsWithIds.put(R.id.priceViewGroup, 7);
        sViewsWithIds.put(R.id.itemPriceTextView, 8);
        sViewsWithIds.put(R.id.itemCloseImageView, 9);
    }

    // Bit 0 marks a new view model, bit 1 a full rebind.
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public CartItemBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 10-entry array indexed by the slot numbers above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CartItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable object is watched, so only setViewModel and
        // invalidateAll trigger rebinds.
        super(bindingComponent, root, 0
                , (ImageView) bindings[9]
                , (ImageView) bindings[6]
                , (TextView) bindings[2]
                , (ImageView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[8]
                , (ConstraintLayout) bindings[5]
                , (ConstraintLayout) bindings[7]
                , (TextView) bindings[3]
        );
        // Clears the binding tags on the views found by tag, once they are held in fields.
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.removeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit; executeBindings treats it as covering both text views
            // and the strike-through.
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
    public void setViewModel(ModularCartModel.Item viewModel) {
        // The item is stored before the flag is set, so a rebind that runs next always reads the
        // new value.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Announces variable id 4, the same id that setVariable accepts.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setViewModel call during the bind
        // marks the binding dirty again and is not lost.
        long dirtyFlags = 0;
        java.lang.String viewModelQuantityJavaLangStringViewModelTitle = null;
        java.lang.String viewModelTitle = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ModularCartModel.Item viewModel = this.viewModel;

        // Mask 3 runs when either a new item or a full rebind is pending. With a null item the
        // title stays null and the quantity stays 0, so the first text shows "0".
        if ((dirtyFlags & 3) != 0) {
            int viewModelQuantity = 0;
            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
                // read viewModel.quantity
                viewModelQuantity = viewModel.getQuantity();
            }
            // read String.valueOf(viewModel.quantity)
            viewModelQuantityJavaLangStringViewModelTitle = java.lang.String.valueOf(viewModelQuantity);
        }
        if ((dirtyFlags & 3) != 0) {
            // The quantity string goes to titleText and the title to priceText; for quantity 2 and
            // title "Latte", titleText shows "2" and priceText shows "Latte".
            TextViewBindingAdapter.setText(this.titleText, viewModelQuantityJavaLangStringViewModelTitle);
            TextViewBindingAdapter.setText(this.priceText, viewModelTitle);
        }
        // Only a full rebind sets the strike-through, because its value is the constant true.
        if ((dirtyFlags & 2) != 0) {
            ViewBindings.setStrikeThroughEnabled(this.removeText, true);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 4 takes the item; any other id is reported as not set and the value is dropped.
        if (4 == variableId) {
            setViewModel((ModularCartModel.Item) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
