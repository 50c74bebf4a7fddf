package com.welvilor.foxtrot.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the main content screen. toolbar, topBar and bottomBar are bindings of nested
 * layouts, not plain views.
 */
public abstract class MainContentBinding2 extends ViewDataBinding {
    @NonNull
    public final PaymentMethodsBinding toolbar;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    @NonNull
    public final android.widget.LinearLayout linear;
    @NonNull
    public final android.widget.RelativeLayout movable;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final UnderlinedTextBindingBase topBar;
    @NonNull
    public final PerksUnlockedBinding bottomBar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraint;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorContent;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;
    @NonNull
    public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton fab;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView subtitle;
    @NonNull
    public final android.widget.TextView label;
    @NonNull
    public final android.widget.TextView caption;
    @NonNull
    public final android.widget.TextView hint;
    @NonNull
    public final android.widget.TextView footer;

    /**
     * txtNoticeInfo and note are accepted but not stored. The movable field is typed
     * RelativeLayout and is filled from the movable argument, not from the MovableLayout one.
     * Subclasses must pass views in exactly this parameter order. Several neighbouring arguments
     * share a type, such as the seven TextViews, so a swap would still compile and bind the wrong
     * view.
     */
    protected MainContentBinding2(Object bindingComponent, View root, int localFieldCount
        , PaymentMethodsBinding toolbar
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
        , android.widget.LinearLayout linear
        , android.widget.RelativeLayout movable
        , com.welvilor.foxtrot.util.MovableLayout txtNoticeInfo
        , android.view.View divider
        , android.widget.ProgressBar progress
        , UnderlinedTextBindingBase topBar
        , PerksUnlockedBinding bottomBar
        , androidx.constraintlayout.widget.ConstraintLayout constraint
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorContent
        , androidx.recyclerview.widget.RecyclerView recycler
        , com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton fab
        , android.widget.TextView title
        , android.widget.TextView subtitle
        , android.widget.TextView label
        , android.widget.TextView caption
        , android.widget.TextView hint
        , android.widget.TextView note
        , android.widget.TextView footer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.coordinator = coordinator;
        this.linear = linear;
        this.movable = movable;
        this.divider = divider;
        this.progress = progress;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.constraint = constraint;
        this.coordinatorContent = coordinatorContent;
        this.recycler = recycler;
        this.fab = fab;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.caption = caption;
        this.hint = hint;
        this.footer = footer;
    }

}
