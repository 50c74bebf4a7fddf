/*
 * Keeps a list screen's recycler view and root constraint layout for subclasses and callers, set
 * once in the constructor.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base class for list layout
 */
public abstract class ListBaseBinding extends ViewDataBinding {

    public final RecyclerView cafePickupShopRecycler;

    public final ConstraintLayout soldOutConstraint;

    /**
     * The recyclerView argument is stored as cafePickupShopRecycler and rootLayout as
     * soldOutConstraint, so callers reach them by those names.
     */
    protected ListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              RecyclerView recyclerView, ConstraintLayout rootLayout,
                              ImageView selectorImageView, TextView summaryTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cafePickupShopRecycler = recyclerView;
        this.soldOutConstraint = rootLayout;
    }
}
