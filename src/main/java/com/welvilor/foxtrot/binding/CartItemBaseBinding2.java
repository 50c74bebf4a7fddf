/*
 * Abstract data-binding base for a cart item row, holding its image, text and layout views plus an
 * Item view model that subclasses bind through setViewModel.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welvilor.foxtrot.model.ModularCartModel.Item;

public abstract class CartItemBaseBinding2 extends ViewDataBinding {

    protected Item viewModel;
    public final ImageView imageView;
    public final TextView titleText;
    public final ImageView thumbnailImage;
    public final TextView priceText;
    public final TextView itemPriceTextView;
    public final ConstraintLayout contentLayout;
    public final TextView removeText;

    /**
     * Of the nine view parameters, seven are kept: imageView1 and contentLayout1 are not stored,
     * and quantityText is kept under the name itemPriceTextView.
     */
    protected CartItemBaseBinding2(Object bindingComponent, View root, int localFieldCount
            , ImageView imageView, ImageView imageView1, TextView titleText
            , ImageView thumbnailImage, TextView priceText, TextView quantityText
            , ConstraintLayout contentLayout, ConstraintLayout contentLayout1, TextView removeText) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
        this.thumbnailImage = thumbnailImage;
        this.priceText = priceText;
        this.itemPriceTextView = quantityText;
        this.contentLayout = contentLayout;
        this.removeText = removeText;
    }

    public abstract void setViewModel(@Nullable Item viewModel);

    // The names the screens read these views by.
    public ImageView getItemCloseImageView() { return imageView; }
    /**
     * Like the accessor above, returns a public field under another name: thumbnailImage here and
     * contentLayout on the next line, with no lookup or copy.
     */
    public ImageView getItemIconImageView() { return thumbnailImage; }
    public ConstraintLayout getItemQuantityViewGroup() { return contentLayout; }
}
