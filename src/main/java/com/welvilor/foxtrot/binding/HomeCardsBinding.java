package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for home cards: an image switcher, title and subtitle, a coordinator layout, and
 * top and bottom cards, stored as passed.
 */
public abstract class HomeCardsBinding extends ViewDataBinding {
    public final ImageSwitcher switcher;
    public final TextView title;
    public final TextView subtitle;
    public final CoordinatorLayout coordinator;
    public final CardView cardTop;
    public final CardView cardBottom;

    protected HomeCardsBinding(Object bindingComponent, View root, int localFieldCount, ImageSwitcher switcher, TextView title, TextView subtitle, CoordinatorLayout coordinator, CardView cardTop, CardView cardBottom) {
        super(bindingComponent, root, localFieldCount);
        this.switcher = switcher;
        this.title = title;
        this.subtitle = subtitle;
        this.coordinator = coordinator;
        this.cardTop = cardTop;
        this.cardBottom = cardBottom;
    }

}
