package com.welvilor.foxtrot.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for event content: action button, image, container, map, scroll view and five text
 * fields.
 */
public abstract class EventContentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton button;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final com.mapbox.mapboxsdk.maps.MapView map;
    @NonNull
    public final android.widget.ScrollView scroll;
    @NonNull
    public final android.widget.TextView eventTitle;
    @NonNull
    public final android.widget.TextView eventLocation;
    @NonNull
    public final android.widget.TextView eventDate;
    @NonNull
    public final android.widget.TextView eventTime;
    @NonNull
    public final android.widget.TextView eventDescription;

    /**
     * Parameter order differs from field order, so subclasses must pass views in exactly this
     * order. ivLocationIcon and viewLine are accepted but not kept in any field.
     */
    protected EventContentBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatButton button
        , android.widget.ImageView image
        , android.widget.ImageView ivLocationIcon
        , android.widget.LinearLayout container
        , com.mapbox.mapboxsdk.maps.MapView map
        , android.widget.ScrollView scroll
        , android.widget.TextView eventDate
        , android.widget.TextView eventDescription
        , android.widget.TextView eventLocation
        , android.widget.TextView eventTime
        , android.widget.TextView eventTitle
        , android.view.View viewLine
    ) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.image = image;
        this.container = container;
        this.map = map;
        this.scroll = scroll;
        this.eventTitle = eventTitle;
        this.eventLocation = eventLocation;
        this.eventDate = eventDate;
        this.eventTime = eventTime;
        this.eventDescription = eventDescription;
    }

}
