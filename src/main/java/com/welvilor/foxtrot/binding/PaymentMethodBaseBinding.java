/*
 * Abstract data-binding base that holds a payment card view model and three views, leaving
 * subclasses to decide how setViewModel updates them.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvilor.foxtrot.model.PaymentCardModel;

/**
 * Base for bindings that show one PaymentCardModel.Data as a card icon, a container and a payment text.
 */
public abstract class PaymentMethodBaseBinding extends ViewDataBinding {

    /**
     * Written in setViewModel and read during the subclass binding pass; it stays null until a
     * card is set.
     */
    protected PaymentCardModel.Data viewModel;
    public final ImageView ivCardIcon;
    public final LinearLayout container;
    public final TextView paymentText;

    /**
     * May receive null, which PaymentMethodBinding renders as an add-payment-method prompt.
     */
    public abstract void setViewModel(@Nullable PaymentCardModel.Data cardData);

    protected PaymentMethodBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView cardIcon2, LinearLayout container2, TextView paymentText2) {
        super(bindingComponent, root, localFieldCount);
        this.ivCardIcon = cardIcon2;
        this.container = container2;
        this.paymentText = paymentText2;
    }
}
