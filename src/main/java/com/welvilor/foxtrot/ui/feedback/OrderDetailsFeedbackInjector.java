/*
 * Assigns an OrderDetailsViewModel from order_status.order_details to this package's
 * OrderDetailsFragment, replacing its previous orderDetailsViewModel value.
 */
package com.welvilor.foxtrot.ui.feedback;

import com.welvilor.foxtrot.ui.order_status.order_details.OrderDetailsViewModel;

public final class OrderDetailsFeedbackInjector {

    public static void injectOrderDetails(
            OrderDetailsFragment fragment,
            OrderDetailsViewModel orderDetailsViewModel) {

        fragment.orderDetailsViewModel = orderDetailsViewModel;
    }
}
