package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for a searchable list. emptyText is taken from the tvCancel view.
 */
public abstract class ListSearchBinding extends ViewDataBinding {
    public final EditText etInputSearch;
    public final LinearLayout llNotFound;
    public final RecyclerView rvSearch;
    public final TextView tvCancel;

    /**
     * Only the parameter named llNotFound becomes the llNotFound field. llSearchBox does not.
     */
    protected ListSearchBinding(Object bindingComponent, View root, int localFieldCount, EditText etInputSearch, LinearLayout llNotFound, LinearLayout llSearchBox, RecyclerView rvSearch, TextView tvCancel) {
        super(bindingComponent, root, localFieldCount);
        this.etInputSearch = etInputSearch;
        this.llNotFound = llNotFound;
        this.rvSearch = rvSearch;
        this.tvCancel = tvCancel;
    }

}
