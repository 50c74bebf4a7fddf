/*
 * Abstract binding base for a detail screen with an image, a map view, a button and five text
 * views inside a scroll view; it only stores the views a subclass passes in.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.mapbox.mapboxsdk.maps.MapView;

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
     * Parameters are stored by position under different names: btnDirections becomes btnRSVP,
     * llList becomes llRSVP, tvTitle becomes tvEventDate and tvHours becomes tvEventTitle, so the
     * field names do not say which layout view they hold.
     */
    protected MapBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton btnDirections, ImageView ivStoreImage, ImageView ivListLocation, LinearLayout llList, MapView mvStoreLocation, ScrollView scrollView2, TextView tvTitle, TextView tvAddressTitle, TextView tvAddress, TextView tvPhone, TextView tvHours, View viewLine3) {
        super(bindingComponent, root, localFieldCount);
        this.btnRSVP = btnDirections;
        this.ivEventImage = ivStoreImage;
        this.llRSVP = llList;
        this.mapView = mvStoreLocation;
        this.scrollView = scrollView2;
        this.tvEventDate = tvTitle;
        this.tvEventDescription = tvAddressTitle;
        this.tvEventLocation = tvAddress;
        this.tvEventTime = tvPhone;
        this.tvEventTitle = tvHours;
    }

}
