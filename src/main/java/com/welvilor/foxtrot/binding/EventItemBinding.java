/*
 * Abstract binding for one event list item that exposes an image and three text views. It also
 * holds the Event that a subclass stores for rebinding. Views are stored once through the
 * protected constructor, and setItem is left for subclasses to implement.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvilor.foxtrot.model.EventsModel.Event;

public abstract class EventItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView location;
    @NonNull
    public final TextView tvDate;
    /**
     * Read by subclass bindings when they rebind; it stays null until a subclass assigns it.
     */
    protected Event mItem;

    protected EventItemBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView image
        , ImageView ivLocationIcon
        , LinearLayout linear
        , TextView date
        , TextView location
        , TextView title
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.title = title;
        this.location = location;
        this.tvDate = date;
    }

    public abstract void setItem(@Nullable Event item);
}
