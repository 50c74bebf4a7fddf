/*
 * Abstract data-binding base that exposes the RecyclerView argument of its constructor as
 * rvGiftCards.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {

    /**
     * Final, so it always refers to the view passed at construction.
     */
    public final RecyclerView rvGiftCards;

    protected RecyclerListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView2, TextView noOrdersPlacedText) {
        super(bindingComponent, root, localFieldCount);
        this.rvGiftCards = recyclerView2;
    }
}
