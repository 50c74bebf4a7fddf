/*
 * Looks up the views of a screen with a map, a no-data panel, a city selector and a page-swiping
 * store list under a ConstraintLayout root, and holds them as final fields. The bind method checks
 * each required id in a fixed order and remembers the id it is checking. If every lookup succeeds
 * it builds the binding through the private constructor. Otherwise it throws a
 * NullPointerException that names the first view it could not find.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.foxtrotco.android.R;
import com.mapbox.mapboxsdk.maps.MapView;

public final class PickUpStoreBinding2 {
    /**
     * Kept private and exposed only through getRoot, which returns the same view that was passed
     * to bind.
     */
    private final ConstraintLayout rootView;

    public final LinearLayout noDataLayout;

    public final MapView mapView;

    public final RelativeLayout citySelectorLayout;

    public final TextView cityTextView;

    public final ViewPager2 pickUpStorePager;

    private PickUpStoreBinding2(ConstraintLayout rootView,
                                RelativeLayout mapContainer,
                                LinearLayout noDataLayout,
                                MapView mapView,
                                RelativeLayout citySelectorLayout,
                                TextView cityTextView,
                                ViewPager2 pickUpStorePager) {
        this.rootView = rootView;
        this.noDataLayout = noDataLayout;
        this.mapView = mapView;
        this.citySelectorLayout = citySelectorLayout;
        this.cityTextView = cityTextView;
        this.pickUpStorePager = pickUpStorePager;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must itself be a ConstraintLayout, or the cast at the end throws ClassCastException
     * even when every child view is found. The ids are searched anywhere in rootView's subtree,
     * not only among its direct children.
     */
    public static PickUpStoreBinding2 bind(View rootView) {
        // id is updated just before each lookup, so when a lookup returns null it still holds that
        // view's id. For example, if the map container exists but llNoData does not, id is
        // R.id.llNoData when control falls through to the throw.
        int id = R.id.ll_map;
        RelativeLayout mapContainer = rootView.findViewById(R.id.ll_map);
        if (mapContainer != null) {
            id = R.id.llNoData;
            LinearLayout noDataLayout = rootView.findViewById(R.id.llNoData);
            if (noDataLayout != null) {
                id = R.id.mapViewPickUpStore;
                MapView mapView = rootView.findViewById(R.id.mapViewPickUpStore);
                if (mapView != null) {
                    id = R.id.rlCitySelector;
                    RelativeLayout citySelectorLayout = rootView.findViewById(R.id.rlCitySelector);
                    if (citySelectorLayout != null) {
                        id = R.id.tvCity;
                        TextView cityTextView = rootView.findViewById(R.id.tvCity);
                        if (cityTextView != null) {
                            id = R.id.vpPickUpStore;
                            ViewPager2 pickUpStorePager = rootView.findViewById(R.id.vpPickUpStore);
                            if (pickUpStorePager != null) {
                                return new PickUpStoreBinding2((ConstraintLayout) rootView, mapContainer, noDataLayout, mapView, citySelectorLayout, cityTextView, pickUpStorePager);
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the numeric id into its "package:type/entry" name, so the
        // exception message shows a readable view name instead of an integer.
        String id2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(id2));
    }
}
