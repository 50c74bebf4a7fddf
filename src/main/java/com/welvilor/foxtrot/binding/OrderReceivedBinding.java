/*
 * Looks up two images, a progress bar and two texts of an order-received screen inside a
 * RelativeLayout root. bind requires all five ids, checks them in order and throws a
 * NullPointerException naming the first one missing. The progress bar and both texts each appear
 * under two field names, so a change made through either name affects the same view object.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.foxtrotco.android.R;

public final class OrderReceivedBinding {

    /**
     * Holds the ivBottomAnimation view; unlike the progress bar and texts, it has no second,
     * id-named field.
     */
    @NonNull
    public final ImageView bottomAnimation;
    @NonNull
    public final TextView customerNameText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView orderReceivedText;
    @NonNull
    private final RelativeLayout root;

    /** The same views under their ids, the names OrderProgressActivity reads. */
    public final ImageView ivOrderReceived;
    public final TextView tvCustName;
    public final ProgressBar llProgressBarPIA;
    public final TextView tvOrderReceived;

    /**
     * Lookup order is ivBottomAnimation, ivOrderReceived, llProgressBarPIA, tvCustName,
     * tvOrderReceived, so a missing later view is only detected once all earlier ones exist. The
     * method either returns a new binding or throws, so it never returns null.
     */
    public static OrderReceivedBinding bind(@NonNull View view) {
        int i;
        ImageView imageView = (ImageView) view.findViewById(R.id.ivBottomAnimation);
        if (imageView != null) {
            ImageView imageView2 = (ImageView) view.findViewById(R.id.ivOrderReceived);
            if (imageView2 != null) {
                ProgressBar progressBar2 = (ProgressBar) view.findViewById(R.id.llProgressBarPIA);
                if (progressBar2 != null) {
                    TextView textView = (TextView) view.findViewById(R.id.tvCustName);
                    if (textView != null) {
                        TextView textView2 = (TextView) view.findViewById(R.id.tvOrderReceived);
                        if (textView2 != null) {
                            return new OrderReceivedBinding((RelativeLayout) view, imageView, imageView2, progressBar2, textView, textView2);
                        }
                        i = R.id.tvOrderReceived;
                    } else {
                        i = R.id.tvCustName;
                    }
                } else {
                    i = R.id.llProgressBarPIA;
                }
            } else {
                i = R.id.ivOrderReceived;
            }
        } else {
            i = R.id.ivBottomAnimation;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    /**
     * The second ImageView, from ivOrderReceived, is stored only in ivOrderReceived, while
     * textView, textView2 and progressBar2 each go into two fields.
     */
    private OrderReceivedBinding(@NonNull RelativeLayout view, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ProgressBar progressBar2, @NonNull TextView textView, @NonNull TextView textView2) {
        this.root = view;
        this.bottomAnimation = imageView;
        this.progressBar = progressBar2;
        this.customerNameText = textView;
        this.orderReceivedText = textView2;
        this.ivOrderReceived = imageView2;
        this.tvCustName = textView;
        this.llProgressBarPIA = progressBar2;
        this.tvOrderReceived = textView2;
    }
}
