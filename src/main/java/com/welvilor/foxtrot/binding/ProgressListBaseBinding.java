/*
 * Holds a progress bar, a recycler view and a text view for a list screen, set once by the
 * subclass constructor.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base class for progress list layout
 */
public abstract class ProgressListBaseBinding extends ViewDataBinding {

    public final ProgressBar progressBar;

    public final RecyclerView rvHome;

    public final TextView tvSwipeUp;

    /**
     * listView is stored as rvHome and emptyTextView as tvSwipeUp, the names callers read them by.
     */
    protected ProgressListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ProgressBar progressBar, RecyclerView listView,
                                      TextView emptyTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.rvHome = listView;
        this.tvSwipeUp = emptyTextView;
    }
}
