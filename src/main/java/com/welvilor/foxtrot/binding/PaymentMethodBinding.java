/*
 * Binds one payment card to a row. The payment text shows a short prefix string followed by the
 * card's getLast4 value, or an add-payment-method label when no card is set, and the default-card
 * flag drives the status image. setViewModel stores the card, marks dirty bit 1 and requests a
 * rebind, while invalidateAll sets bit 2. executeBindings snapshots and clears the flags under the
 * lock, then updates the views only when either bit was set.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welvilor.foxtrot.model.PaymentCardModel;
import com.welvilor.foxtrot.util.ViewBindings;
import com.foxtrotco.android.R;

public class PaymentMethodBinding extends PaymentMethodBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final ImageView statusImage;
    private long dirtyFlags = -1L;

    public PaymentMethodBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // Four slots: 0 is the LinearLayout root, 1 the payment text, 2 the status image and 3
        // ivCardIcon, the only slot with an entry in viewsWithIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, includedLayouts, viewsWithIds));
    }

    private PaymentMethodBinding(@NonNull DataBindingComponent component, @NonNull View view, Object[] bindings) {
        super(component, view, 0, (ImageView) bindings[3], (LinearLayout) bindings[0], (TextView) bindings[1]);
        this.container.setTag(null);
        this.statusImage = (ImageView) bindings[2];
        this.statusImage.setTag(null);
        this.paymentText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        String strHasRemoveButton;
        boolean hasRemoveButton;
        long cafeCategoriesModif;
        String str;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a setViewModel call during the pass
            // marks bit 1 again for the next pass, so that change is not lost.
            long dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0;
            cafeCategoriesModif = dirtyFlagsLocal;
        }
        PaymentCardModel.Data cardData = this.viewModel;
        // Bits 4 and 8 are added only to the local copy, to choose the text branch. For example,
        // flags 3 with a card become 7 and select the prefix-plus-getLast4 text, while flags 1
        // with no card become 9.
        if ((cafeCategoriesModif & 3) != 0) {
            if (cardData == null) {
                hasRemoveButton = true;
            } else {
                hasRemoveButton = false;
            }
            // flag 8: no view model set, flag 4: a view model is set
            if ((cafeCategoriesModif & 3) != 0) {
                if (hasRemoveButton) {
                    cafeCategoriesModif |= 8;
                } else {
                    cafeCategoriesModif |= 4;
                }
            }
        } else {
            hasRemoveButton = false;
        }
        boolean cardIsDefaultLocal = false;
        if ((4 & cafeCategoriesModif) != 0) {
            if (cardData != null) {
                strHasRemoveButton = cardData.getLast4();
            } else {
                strHasRemoveButton = null;
            }
            // For a card whose getLast4 returns 1234, this is the credit_num_prefix_shrt string
            // followed by 1234. A null getLast4 is appended as the text null.
            str = this.paymentText.getResources().getString(R.string.credit_num_prefix_shrt) + strHasRemoveButton;
        } else {
            str = null;
        }
        // Only bits 1 and 2 decide whether the views change at all; with neither set, the text is
        // reset to null and nothing below runs.
        long cafeCategoriesModif2 = 3 & cafeCategoriesModif;
        if (cafeCategoriesModif2 != 0) {
            if (hasRemoveButton) {
                str = this.paymentText.getResources().getString(R.string.add_payment_method);
            }
        } else {
            str = null;
        }
        if (cafeCategoriesModif2 != 0) {
            if (cardData != null) {
                cardIsDefaultLocal = cardData.isDefaultCard();
            }
            // cardIsDefaultLocal stays false when there is no card, so the add-payment prompt
            // passes false here.
            ViewBindings.setVisibleIf(this.statusImage, cardIsDefaultLocal);
            TextViewBindingAdapter.setText(this.paymentText, str);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable PaymentCardModel.Data viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Property id 3 is the same id that setVariable accepts for the view model.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    static {
        includedLayouts = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ivCardIcon, 3);
    }

    /**
     * Routes id 3 to setViewModel by casting the value, so a non-card object throws
     * ClassCastException; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((PaymentCardModel.Data) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
