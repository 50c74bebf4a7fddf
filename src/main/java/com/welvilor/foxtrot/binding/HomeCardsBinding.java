package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for home cards: an image bgImage, browseMenu and descText, a coordinator layout, and
 * top and bottom cards, stored as passed.
 */
public abstract class HomeCardsBinding extends ViewDataBinding {
    public final ImageSwitcher bgImage;
    public final TextView browseMenu;
    public final TextView descText;
    public final CoordinatorLayout coordinator;
    public final CardView logIn;
    public final CardView signUp;

    protected HomeCardsBinding(Object bindingComponent, View root, int localFieldCount, ImageSwitcher bgImage, TextView browseMenu, TextView descText, CoordinatorLayout coordinator, CardView logIn, CardView signUp) {
        super(bindingComponent, root, localFieldCount);
        this.bgImage = bgImage;
        this.browseMenu = browseMenu;
        this.descText = descText;
        this.coordinator = coordinator;
        this.logIn = logIn;
        this.signUp = signUp;
    }

}
