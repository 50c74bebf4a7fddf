/*
 * Abstract data-binding base that keeps fourteen typed view references: an ImageView, a
 * LinearLayout, a RelativeLayout, a RecyclerView, a ConstraintLayout and nine TextViews. All are
 * set once by the protected constructor from arguments a subclass passes in. getBackODA returns
 * the same ImageView as headerImage under another name.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListLayoutBinding extends ViewDataBinding {
    public final ImageView headerImage;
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
     * Arguments do not follow field order. The second LinearLayout argument becomes topLayout, and
     * the first RelativeLayout becomes rlDeliveryFeesODA. textView fills tipValueText, and
     * textView2 to textView9 fill tvAcountCreditODA through tvTotalODA in declaration order.
     */
    protected ListLayoutBinding(Object obj, View view, int i, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, RelativeLayout relativeLayout, RecyclerView recyclerView, ConstraintLayout constraintLayout, TextView textView, RelativeLayout relativeLayout2, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9) {
        super(obj, view, i);
        this.headerImage = imageView;
        this.topLayout = linearLayout2;
        this.rlDeliveryFeesODA = relativeLayout;
        this.rvProductInfoODA = recyclerView;
        this.tipConstraint = constraintLayout;
        this.tipValueText = textView;
        this.tvAcountCreditODA = textView2;
        this.tvAddressODA = textView3;
        this.tvDateTimeODA = textView4;
        this.tvDeliveryFeesODA = textView5;
        this.tvPriceODA = textView6;
        this.tvSubTotalODA = textView7;
        this.tvTaxODA = textView8;
        this.tvTotalODA = textView9;
    }

    // The names the screens read these views by.
    public ImageView getBackODA() { return headerImage; }
}
