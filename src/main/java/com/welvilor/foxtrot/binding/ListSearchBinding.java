/*
 * Abstract binding base for a search screen with an input field, a not-found panel, a results list
 * and a text view.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListSearchBinding extends ViewDataBinding {
    public final EditText etInputSearch;
    public final LinearLayout llNotFound;
    public final RecyclerView rvSearch;
    public final TextView emptyText;

    /**
     * container1 is not stored; noData becomes emptyText, which getTvCancel also returns.
     */
    protected ListSearchBinding(Object bindingComponent, View root, int localFieldCount, EditText input, LinearLayout container, LinearLayout container1, RecyclerView listFull, TextView noData) {
        super(bindingComponent, root, localFieldCount);
        this.etInputSearch = input;
        this.llNotFound = container;
        this.rvSearch = listFull;
        this.emptyText = noData;
    }

    // The names the screens read these views by.
    public TextView getTvCancel() { return emptyText; }
}
