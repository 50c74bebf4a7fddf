/*
 * Abstract data-binding base for a home screen with a switching background image, two text views
 * and two cards inside a coordinator layout; subclasses supply the views and these fields only
 * hold them.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HomeCardsBinding extends ViewDataBinding {
    public final ImageSwitcher bgImage;
    public final TextView browseMenu;
    public final TextView descText;
    public final CoordinatorLayout coordinator;
    public final CardView logIn;
    /**
     * This is the same view that getSignUp returns.
     */
    public final CardView cardBottom;

    /**
     * Fields are filled by position: title goes to browseMenu, subtitle to descText and cardTop to
     * logIn.
     */
    protected HomeCardsBinding(Object bindingComponent, View root, int localFieldCount, ImageSwitcher switcher, TextView title, TextView subtitle, CoordinatorLayout coordinator, CardView cardTop, CardView cardBottom) {
        super(bindingComponent, root, localFieldCount);
        this.bgImage = switcher;
        this.browseMenu = title;
        this.descText = subtitle;
        this.coordinator = coordinator;
        this.logIn = cardTop;
        this.cardBottom = cardBottom;
    }

    // The names the screens read these views by.
    public CardView getSignUp() { return cardBottom; }
}
