package com.welvilor.foxtrot.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for event content: action btnRSVP, ivEventImage, llRSVP, mapView, scrollView view and five text
 * fields.
 */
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
     * Parameter order differs from field order, so subclasses must pass views in exactly this
     * order. ivLocationIcon and viewLine are accepted but not kept in any field.
     */
    protected EventContentBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnRSVP
        , android.widget.ImageView ivEventImage
        , android.widget.ImageView ivLocationIcon
        , android.widget.LinearLayout llRSVP
        , com.mapbox.mapboxsdk.maps.MapView mapView
        , android.widget.ScrollView scrollView
        , android.widget.TextView tvEventAddress
        , android.widget.TextView tvEventDate
        , android.widget.TextView tvEventDescription
        , android.widget.TextView tvEventTime
        , android.widget.TextView tvEventTitle
        , android.view.View viewLine
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnRSVP = btnRSVP;
        this.ivEventImage = ivEventImage;
        this.llRSVP = llRSVP;
        this.mapView = mapView;
        this.scrollView = scrollView;
        this.tvEventTitle = tvEventTitle;
        this.tvEventDescription = tvEventDescription;
        this.tvEventAddress = tvEventAddress;
        this.tvEventTime = tvEventTime;
        this.tvEventDate = tvEventDate;
    }

}
