/*
 * Holds a row's title and subtitle text views as final fields, set once by the concrete binding's
 * constructor.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Base of table_item_layout's binding (TitleValueBinding). */
public abstract class AbstractTitleBinding extends ViewDataBinding {

    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * subtitleText comes before titleText. Both are TextViews, so swapped arguments still compile
     * but bind each field to the other view.
     */
    protected AbstractTitleBinding(Object bindingComponent, View root, int localFieldCount,
            TextView subtitleText,
            TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
