/*
 * Abstract data binding base for a stores screen. It holds references to the header, location row,
 * toolbar, empty-data panel, view-mode row, map, two store lists and city text, plus a view model
 * and a fragment for subclasses. The constructor forwards the binding component, root and local
 * field count to ViewDataBinding and assigns each view once, so the view fields never change
 * afterwards.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvilor.foxtrot.ui.home.stores.StoresViewModel;
import com.mapbox.mapboxsdk.maps.MapView;

public abstract class HomeBinding extends ViewDataBinding

{
    
    @NonNull
    public final LinearLayout headerLayout;
    
    @NonNull
    public final LinearLayout llLocation;
    
    @NonNull
    public final RelativeLayout toolbarLayout;
    
    @NonNull
    public final LinearLayout llNoData;
    
    @NonNull
    public final LinearLayout llViewAs;
    
    @NonNull
    public final MapView mapView;
    
    @NonNull
    public final RecyclerView rvStores;
    
    @NonNull
    public final RecyclerView rvStoresMap;
    
    @NonNull
    public final TextView tvSelectedCity;
    
    /**
     * This is the only view field that may be null, so callers must check it before use.
     */
    @Nullable
    public final TextView subtitleText;
    protected StoresViewModel mViewModel;

    protected HomeBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            LinearLayout headerLayout,
            LinearLayout jcmsHomeBody1,
            RelativeLayout jcmsHomeBody2Headers,
            LinearLayout sectionLayout,
            LinearLayout jcmsHomeFooter1,
            MapView mapView,
            RecyclerView recyclerView,
            RecyclerView galleryRecyclerView,
            TextView titleText,
            TextView textView) {
        // The parameter names do not match the field names: jcmsHomeBody1 fills llLocation,
        // sectionLayout fills llNoData, recyclerView fills rvStores and titleText fills
        // tvSelectedCity.
        super(_bindingComponent, _root, _localFieldCount);
        
        this.headerLayout = headerLayout;
        
        this.llLocation = jcmsHomeBody1;
        
        this.toolbarLayout = jcmsHomeBody2Headers;
        
        this.llNoData = sectionLayout;
        
        this.llViewAs = jcmsHomeFooter1;
        
        this.mapView = mapView;
        
        this.rvStores = recyclerView;
        
        this.rvStoresMap = galleryRecyclerView;
        
        this.tvSelectedCity = titleText;
        
        this.subtitleText = textView;
        
    }
    
    /**
     * Left to subclasses; the base class only declares mViewModel for them.
     */
    public abstract void setViewModel(@Nullable StoresViewModel viewModel);

    /** The screen the layout belongs to (its layout binds nothing to it yet). */
    protected com.welvilor.foxtrot.ui.home.stores.StoresFragment mFragment;

    /**
     * Only stores the reference. Unlike a bound variable, it sets no dirty flag and requests no
     * rebind, so the views are not refreshed. Passing null clears the reference.
     */
    public void setFragment(@Nullable com.welvilor.foxtrot.ui.home.stores.StoresFragment fragment) {
        this.mFragment = fragment;
    }
    
}
