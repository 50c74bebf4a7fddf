/*
 * Abstract data-binding base that holds final references to the views of an event screen: a
 * button, an image, a container, a Mapbox MapView, a scroll view and five text views. A concrete
 * subclass finds the views and passes them to the protected constructor in its fixed parameter
 * order, and the constructor stores each one once. Callers then read the public fields directly
 * instead of looking views up.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EventContentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnRSVP;
    @NonNull
    public final android.widget.ImageView ivEventImage;
    @NonNull
    public final android.widget.LinearLayout llRSVP;
    @NonNull
    public final com.mapbox.mapboxsdk.maps.MapView mapView;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.TextView tvEventTitle;
    @NonNull
    public final android.widget.TextView tvEventDescription;
    @NonNull
    public final android.widget.TextView tvEventAddress;
    @NonNull
    public final android.widget.TextView tvEventTime;
    @NonNull
    public final android.widget.TextView tvEventDate;

    /**
     * Arguments are matched only by position, so a subclass must pass views in exactly this order.
     * The constructor stores them without checks, so the non-null annotations hold only if the
     * subclass passes views that were actually found.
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
        this.btnRSVP = button;
        this.ivEventImage = image;
        this.llRSVP = container;
        this.mapView = map;
        this.scrollView = scroll;
        this.tvEventTitle = eventTitle;
        this.tvEventDescription = eventLocation;
        this.tvEventAddress = eventDate;
        this.tvEventTime = eventTime;
        this.tvEventDate = eventDescription;
    }

}
