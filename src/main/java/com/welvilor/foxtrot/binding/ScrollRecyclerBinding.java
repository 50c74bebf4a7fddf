/*
 * Holds the payment card list's scroll container and card list as fields fixed at construction. A
 * subclass passes the views in through the constructor, and this class only stores them.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Base of fragment_payment_card_list's binding (PaymentCardsBinding). */
public abstract class ScrollRecyclerBinding extends ViewDataBinding {

    public final NestedScrollView scrollView;
    public final RecyclerView rvPaymentCard;

    protected ScrollRecyclerBinding(Object bindingComponent, View root, int localFieldCount,
            NestedScrollView scrollView,
            RecyclerView rvPaymentCard) {
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.rvPaymentCard = rvPaymentCard;
    }
}
