/*
 * Declares the base for a cart item row's binding on top of ViewDataBinding. A subclass maps the
 * inflated layout and hands the views to the constructor, which keeps the description text view
 * for later binding.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base class for CartItem layout
 */
public abstract class CartItemBaseBinding extends ViewDataBinding {

    /**
     * Set once in the constructor; CartItemBinding turns strike-through on for this view.
     */
    public final TextView descriptionView;

    protected CartItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView addItemImageView, TextView customizationsItemsTextView,
                                  TextView customizationsTitleTextView, View editDividerView,
                                  TextView editItemTextView, View itemDividerView,
                                  ImageView productIconImageView, TextView productNameTextView,
                                  TextView productPriceTextView, ImageView removeItemImageView,
                                  TextView descriptionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionView = descriptionView;
    }
}
