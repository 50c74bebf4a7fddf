/*
 * Abstract base for a layout with a toolbar LinearLayout and a RecyclerView. Each view is exposed
 * under two names, and both names always point at the same object.
 */
package com.welvilor.foxtrot.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class RecyclerListBinding4 extends androidx.databinding.ViewDataBinding {


    @NonNull()
    public final  android.widget.LinearLayout toolBar;
    @NonNull()
    public final  androidx.recyclerview.widget.RecyclerView recyclerView;

    /** The names OrderHistoryFragment reads: the list and the "no orders yet" layout. */
    public final androidx.recyclerview.widget.RecyclerView rvOrderHistory;
    public final android.widget.LinearLayout llNoHistoryFound;

    /**
     * btnCartSku is accepted but not stored, so only the layout and the list are reachable through
     * this binding.
     */
    protected RecyclerListBinding4(@Nullable Object _bindingComponent,
                                   @NonNull() android.view.View root, int localFieldCount,
                                   @NonNull() androidx.appcompat.widget.AppCompatButton btnCartSku, @NonNull() android.widget.LinearLayout ll, @NonNull() androidx.recyclerview.widget.RecyclerView rv) {
        super(_bindingComponent, root, localFieldCount);
        this.toolBar = ll;
        this.recyclerView = rv;
        // rvOrderHistory aliases recyclerView and llNoHistoryFound aliases toolBar. Showing or
        // hiding one name therefore changes the other as well.
        this.rvOrderHistory = rv;
        this.llNoHistoryFound = ll;
    }

}
