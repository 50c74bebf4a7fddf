package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract view holder filled by position from a subclass constructor. Nine of its fields are
 * TextViews, so only argument order tells them apart.
 */
public abstract class ListLayoutBinding extends ViewDataBinding {
    public final ImageView backODA;
    public final LinearLayout topLayout;
    public final RelativeLayout rlDeliveryFeesODA;
    public final RecyclerView rvProductInfoODA;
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
     * Only the second LinearLayout is kept, as topLayout, and only the first RelativeLayout, as
     * bottomLayout. The other LinearLayout and RelativeLayout are accepted but dropped. The
     * TextViews map in order: tipValueText, then tvAcountCreditODA through tvTotalODA.
     */
    protected ListLayoutBinding(Object obj, View view, int i, ImageView backODA, LinearLayout llProductDetails, LinearLayout linearLayout2, RelativeLayout rlDeliveryFeesODA, RecyclerView rvProductInfoODA, ConstraintLayout tipConstraint, TextView tipValueText, RelativeLayout toolBar, TextView tvAcountCreditODA, TextView tvAddressODA, TextView tvDateTimeODA, TextView tvDeliveryFeesODA, TextView tvPriceODA, TextView tvSubTotalODA, TextView tvTaxODA, TextView tvTotalODA) {
        super(obj, view, i);
        this.backODA = backODA;
        this.topLayout = linearLayout2;
        this.rlDeliveryFeesODA = rlDeliveryFeesODA;
        this.rvProductInfoODA = rvProductInfoODA;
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
    }
}
