/*
 * Holds the views of an order summary layout: price and product sections, a product list, and
 * delivery fee, tip and total rows. Fourteen views arrive through the constructor in a fixed
 * order. One more view, the header, is found inside root so the subclass never passes it.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Base of fragment_order_details's binding (OrderSummaryBinding2). */
public abstract class AbstractCartBinding extends ViewDataBinding {
    /** The header row the order detail fragments close on; looked up by its id. */
    public final View headerLayout;

    public final LinearLayout llPriceAndTime;
    public final LinearLayout llProductDetails;
    public final RelativeLayout rlDeliveryFeesODA;
    public final RecyclerView rvProductInfo;
    public final ConstraintLayout tipConstraint;
    public final TextView tipValueText;
    public final TextView tvAcountCreditODA;
    public final TextView tvAddressODA;
    public final TextView tvDateTimeODA;
    public final TextView tvDeliveryFeesODA;
    public final TextView tvPriceODA;
    public final TextView tvSubTotalODA;
    public final TextView tvTaxODA;
    public final TextView tvTotalODA;

    /**
     * Nine TextViews sit side by side here, from tipValueText to tvTotalODA. Swapping two of them
     * in the subclass's call compiles but sends values to the wrong views.
     */
    protected AbstractCartBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout llPriceAndTime,
            LinearLayout llProductDetails,
            RelativeLayout rlDeliveryFeesODA,
            RecyclerView rvProductInfo,
            ConstraintLayout tipConstraint,
            TextView tipValueText,
            TextView tvAcountCreditODA,
            TextView tvAddressODA,
            TextView tvDateTimeODA,
            TextView tvDeliveryFeesODA,
            TextView tvPriceODA,
            TextView tvSubTotalODA,
            TextView tvTaxODA,
            TextView tvTotalODA) {
        super(bindingComponent, root, localFieldCount);
        this.llPriceAndTime = llPriceAndTime;
        this.llProductDetails = llProductDetails;
        this.rlDeliveryFeesODA = rlDeliveryFeesODA;
        this.rvProductInfo = rvProductInfo;
        this.tipConstraint = tipConstraint;
        this.tipValueText = tipValueText;
        this.tvAcountCreditODA = tvAcountCreditODA;
        this.tvAddressODA = tvAddressODA;
        this.tvDateTimeODA = tvDateTimeODA;
        this.tvDeliveryFeesODA = tvDeliveryFeesODA;
        this.tvPriceODA = tvPriceODA;
        this.tvSubTotalODA = tvSubTotalODA;
        this.tvTaxODA = tvTaxODA;
        this.tvTotalODA = tvTotalODA;
        // findViewById searches root and its descendants once, at construction. If the layout has
        // no view with that id, the field stays null for the binding's life.
        this.headerLayout = root.findViewById(com.foxtrotco.android.R.id.headerLayout);
    }
}
