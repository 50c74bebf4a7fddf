/*
 * Binds the gift card purchase screen, whose root holds an included progress-bar-with-text layout
 * plus twenty-one views found by id. The included binding is observed as local field 0, so its
 * change notifications arrive through onFieldChange and set bit 0, while invalidateAll sets bit 1.
 * executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner all forward to the
 * included binding, which keeps the two in step. No variable is bound.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.foxtrotco.android.R;

public class GiftCardPurchaseBinding extends AbstractAddressFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(23)).setIncludes(0, new String[]{"layout_progress_bar_with_text"}, new int[]{1}, new int[]{R.layout.layout_progress_bar_with_text});
        (sViewsWithIds = new SparseIntArray()).put(R.id.ivGiftCard, 2);
        GiftCardPurchaseBinding.sViewsWithIds.put(R.id.tvTwentyDollar, 3);
        GiftCardPurchaseBinding.sViewsWithIds.put(R.id.tvTwentyFiveDollar, 4);
        GiftCardPurchaseBinding.sViewsWithIds.put(R.id.tvThirtyDollar, 5);
        GiftCardPurchaseBinding.sViewsWithIds.put(R.id.tvFiftyDollar, 6);
        GiftCardPurchaseBinding.sViewsWithIds.put(R.id.tvHundredDollar, 7);
        GiftCardPurchaseBinding.sViewsWithIds.put(R.id.tvTwoHundredDollar, 8);
        GiftCardPurchaseBinding.sViewsWithIds.put(R.id.etCustomAmount, 9);
        GiftCardPurchaseBinding.sViewsWithIds.put(R.id.ivOne, 10);
        GiftCardPurchaseBinding.sViewsWithIds.put(R.id.ivTwo, 11);
        GiftCardPurchaseBinding.sViewsWithIds.put(R.id.ivThree, 12);
        GiftCardPurchaseBinding.sViewsWithIds.put(R.id.ivFour, 13);
        GiftCardPurchaseBinding.sViewsWithIds.put(R.id.ivFive, 14);
        GiftCardPurchaseBinding.sViewsWithIds.put(R.id.ivSix, 15);
        GiftCardPurchaseBinding.sViewsWithIds.put(R.id.etRecipientName, 16);
        GiftCardPurchaseBinding.sViewsWithIds.put(R.id.etRecipientEmail, 17);
        GiftCardPurchaseBinding.sViewsWithIds.put(R.id.etYourName, 18);
        GiftCardPurchaseBinding.sViewsWithIds.put(R.id.etMessage, 19);
        GiftCardPurchaseBinding.sViewsWithIds.put(R.id.tvSelectPaymentMethod, 20);
        GiftCardPurchaseBinding.sViewsWithIds.put(R.id.tvChangePaymentMethod, 21);
        GiftCardPurchaseBinding.sViewsWithIds.put(R.id.btnPurchaseGiftCard, 22);
    }

    // bit 0: included progress layout changed, bit 1: full rebind
    private long mDirtyFlags;
    private final RelativeLayout mRoot;

    public GiftCardPurchaseBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, slot 1 the include and slots 2 to 22 the ids above, which gives the
        // 23 passed here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, GiftCardPurchaseBinding.sIncludes, GiftCardPurchaseBinding.sViewsWithIds));
    }

    private GiftCardPurchaseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because the included binding is observed. The views follow the
        // parent constructor's order, so the purchase button is taken from slot 22 and the custom
        // amount field from slot 9.
        super(bindingComponent, root, 1, (AppCompatButton) bindings[22], (EditText) bindings[9], (EditText) bindings[19], (EditText) bindings[17], (EditText) bindings[16], (EditText) bindings[18], (ImageView) bindings[14], (ImageView) bindings[13], (ImageView) bindings[2], (ImageView) bindings[10], (ImageView) bindings[15], (ImageView) bindings[12], (ImageView) bindings[11], (ProgressBarWithTextBinding) bindings[1], (TextView) bindings[21], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[20], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[8]);
        this.mDirtyFlags = -1L;
        // Registering the included binding connects its change notifications to onFieldChange
        // under local field id 0.
        this.setContainedBinding(this.layoutProgressBarWithText);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    private boolean onChangeViewModel(final ProgressBarWithTextBinding viewModel, final int fieldId) {
        // Field id 0 marks the whole included binding as changed and sets bit 0. Any other field
        // id is reported as not handled, so no rebind is requested for it.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }

            return true;
        }

        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeViewModel((ProgressBarWithTextBinding) object, fieldId);
            }

            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner, so whatever it observes follows this screen's
        // lifecycle.
        this.layoutProgressBarWithText.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Nothing in this layout is bound directly, so the only work is running the included
        // binding's pending bindings.
        executeBindingsOn(this.layoutProgressBarWithText);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Even when this binding's own flags are clear, work can still be pending in the included
        // binding, so its state decides the answer.
        return this.layoutProgressBarWithText.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2l;
        }
        // Invalidating the include as well makes a full rebind reach it; without this call its
        // views would wait for their own invalidation.
        this.layoutProgressBarWithText.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
