/*
 * View binding for a LinearLayout of five price-range and inquiry text views. bind looks up each
 * required view by ID in a fixed order. At the first view not found, it stops and throws a
 * NullPointerException that names that view's resource. Otherwise it wraps the root, which getRoot
 * returns.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.foxtrotco.android.R;

public final class PriceInquiryBinding {
    /**
     * The root passed to bind, returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;


    /**
     * Private, so instances come only from bind, after every required view has been found.
     */
    private PriceInquiryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFiftyToHunder,
            @NonNull TextView tvFiveToTwentyFive, @NonNull TextView tvHundredPlus,
            @NonNull TextView tvOtherInquiry, @NonNull TextView tvTwentyFiveToFifty) {
        this.rootView = rootView;
    }

    @NonNull
    public static PriceInquiryBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with id set.
        // Reaching the return inside the block means all five views exist.
        missingId: {
            View tvFiftyToHunder = rootView.findViewById(R.id.tvFiftyToHunder);
            if (tvFiftyToHunder == null) {
                id = R.id.tvFiftyToHunder;
                break missingId;
            }
            View tvFiveToTwentyFive = rootView.findViewById(R.id.tvFiveToTwentyFive);
            if (tvFiveToTwentyFive == null) {
                id = R.id.tvFiveToTwentyFive;
                break missingId;
            }
            View tvHundredPlus = rootView.findViewById(R.id.tvHundredPlus);
            if (tvHundredPlus == null) {
                id = R.id.tvHundredPlus;
                break missingId;
            }
            View tvOtherInquiry = rootView.findViewById(R.id.tvOtherInquiry);
            if (tvOtherInquiry == null) {
                id = R.id.tvOtherInquiry;
                break missingId;
            }
            View tvTwentyFiveToFifty = rootView.findViewById(R.id.tvTwentyFiveToFifty);
            if (tvTwentyFiveToFifty == null) {
                id = R.id.tvTwentyFiveToFifty;
                break missingId;
            }
            // The root cast throws ClassCastException if the view passed in is not a LinearLayout.
            return new PriceInquiryBinding((LinearLayout) rootView, (TextView) tvFiftyToHunder,
                    (TextView) tvFiveToTwentyFive, (TextView) tvHundredPlus,
                    (TextView) tvOtherInquiry, (TextView) tvTwentyFiveToFifty);
        }
        // Turns the numeric id into its full resource name for the message, in the
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception names only the first missing view; later views are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
