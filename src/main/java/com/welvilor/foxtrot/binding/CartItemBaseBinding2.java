package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welvilor.foxtrot.model.ModularCartModel.Item;

/**
 * Base class for a cart item row bound to an Item.
 */
public abstract class CartItemBaseBinding2 extends ViewDataBinding {

    protected Item viewModel;
    public final ImageView itemCloseImageView;
    public final TextView titleText;
    public final ImageView itemIconImageView;
    public final TextView priceText;
    public final TextView itemPriceTextView;
    public final ConstraintLayout itemQuantityViewGroup;
    public final TextView removeText;

    /**
     * Arguments are positional. Of the two ImageViews and the two ConstraintLayouts, only the
     * first of each is kept, so the argument order decides which view each field refers to.
     */
    protected CartItemBaseBinding2(Object bindingComponent, View root, int localFieldCount
            , ImageView itemCloseImageView, ImageView itemCountCaretTextView, TextView titleText
            , ImageView itemIconImageView, TextView priceText, TextView itemPriceTextView
            , ConstraintLayout itemQuantityViewGroup, ConstraintLayout priceViewGroup, TextView removeText) {
        super(bindingComponent, root, localFieldCount);
        this.itemCloseImageView = itemCloseImageView;
        this.titleText = titleText;
        this.itemIconImageView = itemIconImageView;
        this.priceText = priceText;
        this.itemPriceTextView = itemPriceTextView;
        this.itemQuantityViewGroup = itemQuantityViewGroup;
        this.removeText = removeText;
    }

    /**
     * Takes a nullable Item, so each subclass decides what a cleared row shows.
     */
    public abstract void setViewModel(@Nullable Item viewModel);

}
