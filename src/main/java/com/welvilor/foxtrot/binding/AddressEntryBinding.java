/*
 * Binds the address entry form layout. The constructor resolves the root and seven views found by
 * id into an eight-slot array and hands the form views to the parent class. After that the binding
 * only tracks whether a rebind is pending, because no variable or observable fills these views.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.foxtrotco.android.R;
import com.santalu.maskedittext.MaskEditText;

public class AddressEntryBinding extends AbstractPhoneEntryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        AddressEntryBinding.sViewsWithIds.put(R.id.etAddressNickname, 1);
        AddressEntryBinding.sViewsWithIds.put(R.id.etRecipientName, 2);
        AddressEntryBinding.sViewsWithIds.put(R.id.etDeliveryAddress, 3);
        AddressEntryBinding.sViewsWithIds.put(R.id.edtAddress2, 4);
        AddressEntryBinding.sViewsWithIds.put(R.id.phNoEditText, 5);
        AddressEntryBinding.sViewsWithIds.put(R.id.etSpecialInstruction, 6);
        AddressEntryBinding.sViewsWithIds.put(R.id.btnSave, 7);
    }

    private long mDirtyFlags;
    private final LinearLayout mRoot;

    public AddressEntryBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 of the mapped array is the root and slots 1 to 7 follow the ids registered above,
        // so the count 8 has to grow whenever an id is added.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, AddressEntryBinding.sIncludes, AddressEntryBinding.sViewsWithIds));
    }

    private AddressEntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not slot order: the save button
        // comes from slot 7 and the phone field from slot 5, cast to MaskEditText. A layout that
        // puts another view type under one of these ids fails here with a ClassCastException.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[7], (EditText) bindings[4], (EditText) bindings[1], (EditText) bindings[3], (EditText) bindings[2], (EditText) bindings[6], (MaskEditText) bindings[5]);
        this.mDirtyFlags = -1L;
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        // Storing this binding on the root view lets it be looked up again from that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound here; only the pending state is cleared
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value reads as pending in hasPendingBindings until the requested rebind
            // runs executeBindings.
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
