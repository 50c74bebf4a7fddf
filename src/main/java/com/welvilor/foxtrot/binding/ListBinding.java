/*
 * Abstract binding with a single RecyclerView field, which the protected constructor sets once
 * from the argument a concrete subclass passes.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView buyOneRecycler;

    protected ListBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView list
    ) {
        super(bindingComponent, root, localFieldCount);
        this.buyOneRecycler = list;
    }

}
