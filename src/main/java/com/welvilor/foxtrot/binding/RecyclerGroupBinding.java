/*
 * Binds one group row whose layout has a container in slot 0, a text view in slot 1 and a
 * RecyclerView found by id in slot 2. setItem stores the Group, flags the binding dirty, notifies
 * property 8 and requests a rebind. executeBindings writes the group's name into the text view.
 * The RecyclerView is passed to the superclass but gets no data here.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.welvilor.foxtrot.model.ProductGroupModel.Group;
import com.foxtrotco.android.R;

public class RecyclerGroupBinding extends RecyclerListBinding3 {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Kept in this class because the superclass constructor takes only the RecyclerView and the
     * text view. Holding it here lets the constructor clear its tag.
     */
    private final LinearLayout container;
    private long dirtyFlags = -1;

    static {
        // Only the RecyclerView is found by id. Slots 0 and 1 are the ones not listed here, which
        // is why the constructor clears their tags.
        VIEW_IDS.put(R.id.rvGroup, 2);
    }

    public RecyclerGroupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private RecyclerGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as localFieldCount because nothing observable is tracked, so onFieldChange
        // always returns false. The RecyclerView comes first, then the text view, in the
        // superclass's order.
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[2], (TextView) bindings[1]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.emptyText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 rather than ORing it. The mask test in executeBindings accepts either
            // flag, so a pending 1 flag being replaced has no effect.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(Group item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // The value 8 must match the id tested in setVariable, so both setting paths refer to the
        // same variable.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so a setItem that races with this pass leaves its
        // flag for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Group item = this.item;
        String itemName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves the name null, and that null is still passed to setText, so the
            // text view's previous name is not kept.
            if (item != null) {
                itemName = item.getName();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, itemName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids other than 8 return false, and the current group is left unchanged.
        if (8 == variableId) {
            setItem((Group) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
