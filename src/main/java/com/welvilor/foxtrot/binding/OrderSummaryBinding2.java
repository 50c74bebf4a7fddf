/*
 * Binds the order summary layout: the constructor resolves the root and fourteen views by id and
 * passes them to the parent class. Nothing is bound or observed here, so after construction the
 * binding only tracks whether a rebind is pending.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.foxtrotco.android.R;

public class OrderSummaryBinding2 extends AbstractCartBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        OrderSummaryBinding2.sViewsWithIds.put(R.id.llPriceAndTime, 1);
        OrderSummaryBinding2.sViewsWithIds.put(R.id.tvDateTimeODA, 2);
        OrderSummaryBinding2.sViewsWithIds.put(R.id.tvPriceODA, 3);
        OrderSummaryBinding2.sViewsWithIds.put(R.id.tvAddressODA, 4);
        OrderSummaryBinding2.sViewsWithIds.put(R.id.llProductDetails, 5);
        OrderSummaryBinding2.sViewsWithIds.put(R.id.rvProductInfo, 6);
        OrderSummaryBinding2.sViewsWithIds.put(R.id.tvSubTotalODA, 7);
        OrderSummaryBinding2.sViewsWithIds.put(R.id.tvTaxODA, 8);
        OrderSummaryBinding2.sViewsWithIds.put(R.id.rlDeliveryFeesODA, 9);
        OrderSummaryBinding2.sViewsWithIds.put(R.id.tvDeliveryFeesODA, 10);
        OrderSummaryBinding2.sViewsWithIds.put(R.id.tvAcountCreditODA, 11);
        OrderSummaryBinding2.sViewsWithIds.put(R.id.tipConstraint, 12);
        OrderSummaryBinding2.sViewsWithIds.put(R.id.tipValueText, 13);
        OrderSummaryBinding2.sViewsWithIds.put(R.id.tvTotalODA, 14);
    }

    private long mDirtyFlags;
    private final LinearLayout mRoot;

    public OrderSummaryBinding2(DataBindingComponent bindingComponent, View root) {
        // There are fifteen slots, with the root in slot 0 and the ids above in slots 1 to 14, so
        // adding an id means raising this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, OrderSummaryBinding2.sIncludes, OrderSummaryBinding2.sViewsWithIds));
    }

    private OrderSummaryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not slot order: the product
        // RecyclerView is slot 6, the tip ConstraintLayout slot 12 and the total text slot 14.
        // Each is cast to the type the parent expects, so changing the view type under one of
        // these ids throws a ClassCastException here.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[5], (RelativeLayout) bindings[9], (RecyclerView) bindings[6], (ConstraintLayout) bindings[12], (TextView) bindings[13], (TextView) bindings[11], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[10], (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[14]);
        // invalidateAll below replaces this all-bits value straight away.
        this.mDirtyFlags = -1L;
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        // Tagging the root with this binding lets it be found again from the view.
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
            // Bit 0 is the only flag this binding sets, and any nonzero value reads as pending.
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
