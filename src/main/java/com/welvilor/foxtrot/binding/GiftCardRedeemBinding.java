/*
 * Binds the gift card redeem layout: the constructor maps the root and two views by id and passes
 * the card number field and the redeem button to the parent class. Nothing is observed or bound,
 * so the dirty flag only records that a rebind was requested, and executeBindings clears it.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.foxtrotco.android.R;

public class GiftCardRedeemBinding extends AbstractCommentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.etGiftCardNumber, 1);
        GiftCardRedeemBinding.sViewsWithIds.put(R.id.btnRedeem, 2);
    }

    private long mDirtyFlags;
    private final RelativeLayout mRoot;

    public GiftCardRedeemBinding(DataBindingComponent bindingComponent, View root) {
        // There are three slots: 0 is the root, 1 the card number field and 2 the redeem button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, GiftCardRedeemBinding.sIncludes, GiftCardRedeemBinding.sViewsWithIds));
    }

    private GiftCardRedeemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the button before the text field, so slot 2 is passed first.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[2], (EditText) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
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
            // Setting the flag makes hasPendingBindings report true until the requested rebind
            // runs executeBindings and clears it.
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
