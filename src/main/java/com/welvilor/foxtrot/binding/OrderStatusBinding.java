package com.welvilor.foxtrot.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welvilor.foxtrot.ui.order_status.OrderStatusViewModel;
import com.mapbox.mapboxsdk.maps.MapView;

/**
 * Abstract base that holds the order status views and the view model. Subclasses supply the
 * constructor arguments and implement setViewModel.
 */
public abstract class OrderStatusBinding extends ViewDataBinding {
    public final ImageView backImage;

    public final LinearLayout topLayout;

    public final LinearLayout middleLayout;

    public final LinearLayout bottomLayout;

    public final LinearLayout footerLayout;

    public final LinearLayout headerLayout;

    public final LinearLayout contentLayout;

    public final LinearLayout actionLayout;

    public final LinearLayout tabLayout;

    public final MapView mapView;

    public final ProgressBar progressBar;

    public final RelativeLayout toolbarLayout;

    public final RelativeLayout emptyLayout;

    public final RelativeLayout errorLayout;

    public final RelativeLayout loadingLayout;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefresh;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView priceText;

    public final TextView statusText;

    public final TextView dateText;

    public final TextView addressText;

    public final TextView phoneText;

    public final TextView totalText;

    public final WebView webView;

    /**
     * The constructor never sets this, so it stays null until setViewModel is called.
     */
    protected OrderStatusViewModel viewModel;

    /**
     * Arguments are matched by position. Many share a type, so swapping two still compiles but
     * wires the wrong view. placeholderView, placeholderRelativeLayout, placeholderTextOne and
     * placeholderTextTwo are accepted but not stored in fields.
     */
    protected OrderStatusBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView backImage
        , View placeholderView
        , LinearLayout topLayout
        , LinearLayout middleLayout
        , LinearLayout bottomLayout
        , LinearLayout footerLayout
        , LinearLayout headerLayout
        , LinearLayout contentLayout
        , LinearLayout actionLayout
        , LinearLayout tabLayout
        , MapView mapView
        , ProgressBar progressBar
        , RelativeLayout toolbarLayout
        , RelativeLayout emptyLayout
        , RelativeLayout errorLayout
        , RelativeLayout loadingLayout
        , RecyclerView recyclerView
        , SwipeRefreshLayout swipeRefresh
        , RelativeLayout placeholderRelativeLayout
        , TextView titleText
        , TextView subtitleText
        , TextView priceText
        , TextView statusText
        , TextView dateText
        , TextView placeholderTextOne
        , TextView addressText
        , TextView phoneText
        , TextView totalText
        , TextView placeholderTextTwo
        , WebView webView) {
        // localFieldCount is the number of observable fields the subclass tracks. It is passed
        // through unchanged.
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.actionLayout = actionLayout;
        this.tabLayout = tabLayout;
        this.mapView = mapView;
        this.progressBar = progressBar;
        this.toolbarLayout = toolbarLayout;
        this.emptyLayout = emptyLayout;
        this.errorLayout = errorLayout;
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.totalText = totalText;
        this.webView = webView;
    }

    /**
     * Subclasses decide how the model is applied to the views.
     */
    public abstract void setViewModel(OrderStatusViewModel viewModel);

}
