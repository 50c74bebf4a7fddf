/*
 * Abstract binding base for a layout whose content is one RecyclerView. The protected constructor
 * forwards the rest to ViewDataBinding and stores the RecyclerView in the public final field
 * getOneRecycler.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBindingBase extends ViewDataBinding {
    public final RecyclerView getOneRecycler;

    protected RecyclerListBindingBase( Object bindingComponent, View root, int localFieldCount, RecyclerView content) {
        super(bindingComponent, root, localFieldCount);
        this.getOneRecycler = content;

    }

}
