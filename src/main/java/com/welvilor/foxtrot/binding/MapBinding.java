package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.mapbox.mapboxsdk.maps.MapView;

/**
 * Base binding for a store location screen with a map and detail texts. Fields are renamed from
 * the parameters; for example, subtitle takes tvEventDescription.
 */
public abstract class MapBinding extends ViewDataBinding {
    public final AppCompatButton btnRSVP;
    public final ImageView ivEventImage;
    public final LinearLayout llRSVP;
    public final MapView mapView;
    public final ScrollView scrollView;
    public final TextView tvEventDate;
    public final TextView tvEventDescription;
    public final TextView tvEventLocation;
    public final TextView tvEventTime;
    public final TextView tvEventTitle;

    /**
     * Subclasses must pass views in this exact parameter order.
     */
    protected MapBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton btnRSVP, ImageView ivEventImage, ImageView ivLocationIcon, LinearLayout llRSVP, MapView mapView, ScrollView scrollView, TextView tvEventDate, TextView tvEventDescription, TextView tvEventLocation, TextView tvEventTime, TextView tvEventTitle, View viewLine) {
        super(bindingComponent, root, localFieldCount);
        this.btnRSVP = btnRSVP;
        this.ivEventImage = ivEventImage;
        this.llRSVP = llRSVP;
        this.mapView = mapView;
        this.scrollView = scrollView;
        this.tvEventDate = tvEventDate;
        this.tvEventDescription = tvEventDescription;
        this.tvEventLocation = tvEventLocation;
        this.tvEventTime = tvEventTime;
        this.tvEventTitle = tvEventTitle;
    }

}
