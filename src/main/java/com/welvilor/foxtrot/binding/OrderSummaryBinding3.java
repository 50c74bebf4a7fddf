/*
 * View binding for an order summary layout, created only through bind. bind looks up four text
 * views under a ConstraintLayout root and fails at once when any of them is absent.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.foxtrotco.android.R;

public final class OrderSummaryBinding3

{
    @NonNull
    public final TextView itemCountText;
    
    @NonNull
    public final TextView orderStatusText;
    
    @NonNull
    public final TextView yourOrderText;

    @NonNull
    public final TextView yourOrderTotalText;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The total text comes before yourOrderText in the parameter list, and bind passes them in
     * that same order.
     */
    private OrderSummaryBinding3(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView tvItemCount,
            @NonNull TextView tvStatus,
            @NonNull TextView tvTotal,
            @NonNull TextView yourOrderText) {
        this.rootView = rootView;
        this.itemCountText = tvItemCount;
        this.orderStatusText = tvStatus;
        this.yourOrderText = yourOrderText;
        this.yourOrderTotalText = tvTotal;
    }

    @NonNull
    public static OrderSummaryBinding3 bind(@NonNull View rootView) {
        // Holds the ID of the most recent lookup. If a lookup returns null, the nested ifs fall
        // out of the labeled block, and this ID then names the missing view.
        int id;
        missingId:
        {
            id = R.id.itemCountText;
            TextView tvItemCount = rootView.findViewById(id);
            if (tvItemCount != null) {
                id = R.id.orderStatusText;
                TextView tvStatus = rootView.findViewById(id);
                if (tvStatus != null) {
                    id = R.id.yourOrderText;
                    TextView yourOrderText = rootView.findViewById(id);
                    if (yourOrderText != null) {
                        id = R.id.yourOrderTotalText;
                        TextView tvTotal = rootView.findViewById(id);
                        if (tvTotal != null) {
                            // Throws ClassCastException if the root is not a ConstraintLayout.
                            return new OrderSummaryBinding3((ConstraintLayout) rootView, tvItemCount,
                                    tvStatus, tvTotal, yourOrderText);
                        }
                    }
                }
            }
        }
        // For example, if orderStatusText is absent, the first lookup passes, id then holds that
        // ID, and the message gives its full resource name in the form package:id/orderStatusText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
