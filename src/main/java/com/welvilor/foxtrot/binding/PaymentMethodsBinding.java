/*
 * Holds the views of a payment methods layout, found by id under a ConstraintLayout root. bind
 * looks up seventeen views in a fixed order and stops at the first missing one, throwing with its
 * resource name. Only when all seventeen are present does it build the instance. The constructor
 * keeps twelve of them in public fields, so the other five are checked for presence but not kept.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.foxtrotco.android.R;

public final class PaymentMethodsBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout defaultPaymentCardLayout;
    @NonNull
    public final ImageView ivBadge;
    @NonNull
    public final ImageView ivBarCode;
    @NonNull
    public final ImageView ivCardIcon;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final View ivPerksBackground;
    @NonNull
    public final RelativeLayout rlAddPaymentMethod;
    @NonNull
    public final RelativeLayout rlRedeemGiftCard;
    @NonNull
    public final TextView tvAccountBalance;
    @NonNull
    public final TextView tvAddPaymentMethod;
    @NonNull
    public final TextView tvGotPerksLabel;
    @NonNull
    public final TextView tvPaymentCardNumber;

    /**
     * ivArrow, linearLayout, spacerPerksBackground, tvPromoCode and tvScanToPay are received but
     * not assigned; the stored views are the twelve fields declared above.
     */
    private PaymentMethodsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivArrow, @NonNull ImageView ivBadge,
            @NonNull ImageView ivBarCode,
            @NonNull ImageView ivCardIcon, @NonNull ImageView ivClose,
            @NonNull View ivPerksBackground, @NonNull LinearLayout linearLayout,
            @NonNull LinearLayout defaultPaymentCardLayout, @NonNull RelativeLayout rlAddPaymentMethod,
            @NonNull RelativeLayout rlRedeemGiftCard, @NonNull Space spacerPerksBackground,
            @NonNull TextView tvAccountBalance,
            @NonNull TextView tvAddPaymentMethod, @NonNull TextView tvGotPerksLabel,
            @NonNull TextView tvPaymentCardNumber,
            @NonNull TextView tvPromoCode, @NonNull TextView tvScanToPay) {
        this.rootView = rootView;
        this.ivBadge = ivBadge;
        this.ivBarCode = ivBarCode;
        this.ivCardIcon = ivCardIcon;
        this.ivClose = ivClose;
        this.ivPerksBackground = ivPerksBackground;
        this.defaultPaymentCardLayout = defaultPaymentCardLayout;
        this.rlAddPaymentMethod = rlAddPaymentMethod;
        this.rlRedeemGiftCard = rlRedeemGiftCard;
        this.tvAccountBalance = tvAccountBalance;
        this.tvAddPaymentMethod = tvAddPaymentMethod;
        this.tvGotPerksLabel = tvGotPerksLabel;
        this.tvPaymentCardNumber = tvPaymentCardNumber;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentMethodsBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it names the view that was missing.
        int id;
        // Labeled block: each failed lookup breaks out to the error path below and skips the later
        // lookups; reaching the end means all seventeen views were found.
        missingId: {
            id = R.id.ivArrow;
            ImageView ivArrow = rootView.findViewById(id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ivBadge;
            ImageView ivBadge = rootView.findViewById(id);
            if (ivBadge == null) {
                break missingId;
            }

            id = R.id.ivBarCode;
            ImageView ivBarCode = rootView.findViewById(id);
            if (ivBarCode == null) {
                break missingId;
            }

            id = R.id.ivCardIcon;
            ImageView ivCardIcon = rootView.findViewById(id);
            if (ivCardIcon == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivPerksBackground;
            // Looked up as a plain View, so a view of any type with this id passes.
            View ivPerksBackground = rootView.findViewById(id);
            if (ivPerksBackground == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = rootView.findViewById(id);
            if (linearLayout == null) {
                break missingId;
            }

            // The view found under this id becomes the defaultPaymentCardLayout field.
            id = R.id.llDefaultPaymentCard;
            LinearLayout llDefaultPaymentCard = rootView.findViewById(id);
            if (llDefaultPaymentCard == null) {
                break missingId;
            }

            id = R.id.rlAddPaymentMethod;
            RelativeLayout rlAddPaymentMethod = rootView.findViewById(id);
            if (rlAddPaymentMethod == null) {
                break missingId;
            }

            id = R.id.rlRedeemGiftCard;
            RelativeLayout rlRedeemGiftCard = rootView.findViewById(id);
            if (rlRedeemGiftCard == null) {
                break missingId;
            }

            // The Space must exist for bind to succeed, even though only its presence is checked.
            id = R.id.spacerPerksBackground;
            Space spacerPerksBackground = rootView.findViewById(id);
            if (spacerPerksBackground == null) {
                break missingId;
            }

            id = R.id.tvAccountBalance;
            TextView tvAccountBalance = rootView.findViewById(id);
            if (tvAccountBalance == null) {
                break missingId;
            }

            id = R.id.tvAddPaymentMethod;
            TextView tvAddPaymentMethod = rootView.findViewById(id);
            if (tvAddPaymentMethod == null) {
                break missingId;
            }

            id = R.id.tvGotPerksLabel;
            TextView tvGotPerksLabel = rootView.findViewById(id);
            if (tvGotPerksLabel == null) {
                break missingId;
            }

            id = R.id.tvPaymentCardNumber;
            TextView tvPaymentCardNumber = rootView.findViewById(id);
            if (tvPaymentCardNumber == null) {
                break missingId;
            }

            id = R.id.tvPromoCode;
            TextView tvPromoCode = rootView.findViewById(id);
            if (tvPromoCode == null) {
                break missingId;
            }

            id = R.id.tvScanToPay;
            TextView tvScanToPay = rootView.findViewById(id);
            if (tvScanToPay == null) {
                break missingId;
            }

            // Arguments follow the constructor's order; rootView must be a ConstraintLayout or the
            // cast throws ClassCastException.
            return new PaymentMethodsBinding((ConstraintLayout) rootView, ivArrow, ivBadge,
                    ivBarCode, ivCardIcon, ivClose, ivPerksBackground, linearLayout,
                    llDefaultPaymentCard, rlAddPaymentMethod, rlRedeemGiftCard,
                    spacerPerksBackground, tvAccountBalance, tvAddPaymentMethod,
                    tvGotPerksLabel, tvPaymentCardNumber, tvPromoCode, tvScanToPay);
        }
        // getResourceName gives the full name of the missing id, so a missing ivClose yields a
        // message ending in id/ivClose after the package prefix.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never receives a binding with a
        // missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
