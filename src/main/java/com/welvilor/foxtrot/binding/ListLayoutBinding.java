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
    public final ImageView headerImage;
    public final LinearLayout topLayout;
    public final RelativeLayout bottomLayout;
    public final RecyclerView itemsRecycler;
    public final ConstraintLayout contentConstraint;
    public final TextView itemTitleText;
    public final TextView itemSubtitleText;
    public final TextView itemPriceText;
    public final TextView itemQuantityText;
    public final TextView itemDetailText;
    public final TextView itemStatusText;
    public final TextView itemNoteText;
    public final TextView itemFooterText;
    public final TextView itemTagText;

    /**
     * Only the second LinearLayout is kept, as topLayout, and only the first RelativeLayout, as
     * bottomLayout. The other LinearLayout and RelativeLayout are accepted but dropped. The
     * TextViews map in order: textView, then textView2 through textView9.
     */
    protected ListLayoutBinding(Object obj, View view, int i, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, RelativeLayout relativeLayout, RecyclerView recyclerView, ConstraintLayout constraintLayout, TextView textView, RelativeLayout relativeLayout2, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9) {
        super(obj, view, i);
        this.headerImage = imageView;
        this.topLayout = linearLayout2;
        this.bottomLayout = relativeLayout;
        this.itemsRecycler = recyclerView;
        this.contentConstraint = constraintLayout;
        this.itemTitleText = textView;
        this.itemSubtitleText = textView2;
        this.itemPriceText = textView3;
        this.itemQuantityText = textView4;
        this.itemDetailText = textView5;
        this.itemStatusText = textView6;
        this.itemNoteText = textView7;
        this.itemFooterText = textView8;
        this.itemTagText = textView9;
    }
}
