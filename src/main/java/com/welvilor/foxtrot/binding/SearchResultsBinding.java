/*
 * Abstract base for a search screen that exposes the search input, the results and suggestions
 * lists, an empty-state text and two divider views. Every view passed in is stored.
 */
package com.welvilor.foxtrot.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SearchResultsBinding extends androidx.databinding.ViewDataBinding {


    @NonNull()
    public final  android.view.View bottomDivider;
    @NonNull()
    public final  android.widget.TextView emptyText;
    @NonNull()
    public final  android.widget.EditText searchInput;
    @NonNull()
    public final  androidx.recyclerview.widget.RecyclerView resultsRecycler;
    @NonNull()
    public final  androidx.recyclerview.widget.RecyclerView suggestionsRecycler;
    @NonNull()
    public final  android.view.View topDivider;

    /**
     * Argument order: input, results list, suggestions list, empty text, top divider, bottom
     * divider; swapping the two lists would swap which one callers fill.
     */
    protected SearchResultsBinding(@Nullable Object _bindingComponent,
                                   @NonNull() android.view.View root, int localFieldCount,
                                   @NonNull() android.widget.EditText searchInput, @NonNull() androidx.recyclerview.widget.RecyclerView rv, @NonNull() androidx.recyclerview.widget.RecyclerView rvSuggestions,
                                   @NonNull() android.widget.TextView emptyText, @NonNull() android.view.View top, @NonNull() android.view.View bottom) {
        super(_bindingComponent, root, localFieldCount);
        this.searchInput = searchInput;
        this.resultsRecycler = rv;
        this.suggestionsRecycler = rvSuggestions;
        this.emptyText = emptyText;
        this.topDivider = top;
        this.bottomDivider = bottom;
    }

}
