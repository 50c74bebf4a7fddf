/*
 * Abstract data binding base for the order status screen. It holds typed references to the
 * screen's views, plus the activity and view model that a subclass sets through the abstract
 * setters. The protected constructor takes thirty views under generic parameter names and assigns
 * each to a field with a different, screen-specific name, so a subclass must pass its views
 * strictly by position. The four placeholder parameters are accepted but not stored.
 */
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
import com.welvilor.foxtrot.ui.order_status.OrderStatusActivity;

public abstract class OrderStatusBinding extends ViewDataBinding {
    public final ImageView closeOSA;

    public final LinearLayout llComeAndSee;

    public final LinearLayout middleLayout;

    public final LinearLayout llOrderCancled;

    public final LinearLayout llPerksBalanceOrderStatus;

    public final LinearLayout llPerksOrderStatus;

    public final LinearLayout llPerksRootViewOrderStatus;

    public final LinearLayout llReferFriend;

    public final LinearLayout tabLayout;

    public final MapView mapView;

    public final ProgressBar pbPerksOrderStatus;

    public final RelativeLayout relativeLayoutFAQ;

    public final RelativeLayout rlContactUsOSA;

    public final RelativeLayout pickupInfoLayout;

    public final RelativeLayout rlOrderDetailsOSA;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout sflOSA;

    public final TextView tvBalanceOrderStatus;

    public final TextView tvDaysRemainingOrderStatus;

    public final TextView priceText;

    public final TextView tvFoxtrotPerksLabelOrderStatus;

    public final TextView dateText;

    public final TextView tvRewardsThresholdOrderStatus;

    public final TextView phoneText;

    public final TextView totalText;

    public final WebView webViewShowMap;

    /** The name the activity reads for the timeline list. */
    public final RecyclerView rvTimeLineView;

    /** The screen itself, set by OrderStatusActivity.setupBinding. */
    protected OrderStatusActivity mActivity;

    /**
     * Has no getter here; only a subclass's setViewModel writes it.
     */
    protected OrderStatusViewModel viewModel;

    /**
     * Parameter names do not tell which field a view fills. For example, the thirteenth view
     * argument, toolbarLayout, becomes relativeLayoutFAQ, and addressText becomes
     * tvRewardsThresholdOrderStatus.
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
        // localFieldCount goes to ViewDataBinding, which sizes its tracking of observed fields by
        // it.
        super(bindingComponent, root, localFieldCount);
        this.closeOSA = backImage;
        this.llComeAndSee = topLayout;
        this.middleLayout = middleLayout;
        this.llOrderCancled = bottomLayout;
        this.llPerksBalanceOrderStatus = footerLayout;
        this.llPerksOrderStatus = headerLayout;
        this.llPerksRootViewOrderStatus = contentLayout;
        this.llReferFriend = actionLayout;
        this.tabLayout = tabLayout;
        this.mapView = mapView;
        this.pbPerksOrderStatus = progressBar;
        this.relativeLayoutFAQ = toolbarLayout;
        this.rlContactUsOSA = emptyLayout;
        this.pickupInfoLayout = errorLayout;
        this.rlOrderDetailsOSA = loadingLayout;
        // Both RecyclerView fields get the same reference, so recyclerView and rvTimeLineView are
        // one view.
        this.recyclerView = recyclerView;
        this.rvTimeLineView = recyclerView;
        this.sflOSA = swipeRefresh;
        this.tvBalanceOrderStatus = titleText;
        this.tvDaysRemainingOrderStatus = subtitleText;
        this.priceText = priceText;
        this.tvFoxtrotPerksLabelOrderStatus = statusText;
        this.dateText = dateText;
        this.tvRewardsThresholdOrderStatus = addressText;
        this.phoneText = phoneText;
        this.totalText = totalText;
        this.webViewShowMap = webView;
    }

    public abstract void setViewModel(OrderStatusViewModel viewModel);

    /**
     * Returns null until a subclass's setActivity has stored the activity.
     */
    public OrderStatusActivity getActivity() {
        return mActivity;
    }

    public abstract void setActivity(OrderStatusActivity activity);

}
