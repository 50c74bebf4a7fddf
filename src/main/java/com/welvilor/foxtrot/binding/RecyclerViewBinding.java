/*
 * Abstract data-binding base that exposes a ConstraintLayout and a RecyclerView of a past-orders
 * layout.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding extends ViewDataBinding {

    public final ConstraintLayout noPastOrdersConstraint;
    public final RecyclerView pastOrdersRecycler;

    /**
     * rootLayout2 becomes noPastOrdersConstraint and recyclerView2 becomes pastOrdersRecycler.
     */
    protected RecyclerViewBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout2, ImageView noPreviousPurchasedText, RecyclerView recyclerView2) {
        super(bindingComponent, root, localFieldCount);
        this.noPastOrdersConstraint = rootLayout2;
        this.pastOrdersRecycler = recyclerView2;
    }
}
