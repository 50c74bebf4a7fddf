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

import com.welvilor.foxtrot.ui.order_status.OrderStatusActivity;
import com.welvilor.foxtrot.ui.order_status.OrderStatusViewModel;
import com.mapbox.mapboxsdk.maps.MapView;

/**
 * Abstract base that holds the order status views and the view model. Subclasses supply the
 * constructor arguments and implement setViewModel.
 */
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

    public final MapView mapOSA;

    public final ProgressBar pbPerksOrderStatus;

    public final RelativeLayout relativeLayoutFAQ;

    public final RelativeLayout rlContactUsOSA;

    public final RelativeLayout errorLayout;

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

    /** The names the activity reads: the timeline list and the store map. */
    public final RecyclerView rvTimeLineView;

    public final MapView mapView;

    /**
     * The constructor never sets this, so it stays null until setViewModel is called.
     */
    protected OrderStatusViewModel viewModel;

    /** The screen itself, set by OrderStatusActivity.setupBinding. */
    protected OrderStatusActivity mActivity;

    /**
     * Arguments are matched by position. Many share a type, so swapping two still compiles but
     * wires the wrong view. contactUsFAQSeparator, toolBar, tvOrderType and
     * tvSubTitleOS are accepted but not stored in fields.
     */
    protected OrderStatusBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView closeOSA
        , View contactUsFAQSeparator
        , LinearLayout llComeAndSee
        , LinearLayout middleLayout
        , LinearLayout llOrderCancled
        , LinearLayout llPerksBalanceOrderStatus
        , LinearLayout llPerksOrderStatus
        , LinearLayout llPerksRootViewOrderStatus
        , LinearLayout llReferFriend
        , LinearLayout tabLayout
        , MapView mapOSA
        , ProgressBar pbPerksOrderStatus
        , RelativeLayout relativeLayoutFAQ
        , RelativeLayout rlContactUsOSA
        , RelativeLayout errorLayout
        , RelativeLayout rlOrderDetailsOSA
        , RecyclerView recyclerView
        , SwipeRefreshLayout sflOSA
        , RelativeLayout toolBar
        , TextView tvBalanceOrderStatus
        , TextView tvDaysRemainingOrderStatus
        , TextView priceText
        , TextView tvFoxtrotPerksLabelOrderStatus
        , TextView dateText
        , TextView tvOrderType
        , TextView tvRewardsThresholdOrderStatus
        , TextView phoneText
        , TextView totalText
        , TextView tvSubTitleOS
        , WebView webViewShowMap) {
        // localFieldCount is the number of observable fields the subclass tracks. It is passed
        // through unchanged.
        super(bindingComponent, root, localFieldCount);
        this.closeOSA = closeOSA;
        this.llComeAndSee = llComeAndSee;
        this.middleLayout = middleLayout;
        this.llOrderCancled = llOrderCancled;
        this.llPerksBalanceOrderStatus = llPerksBalanceOrderStatus;
        this.llPerksOrderStatus = llPerksOrderStatus;
        this.llPerksRootViewOrderStatus = llPerksRootViewOrderStatus;
        this.llReferFriend = llReferFriend;
        this.tabLayout = tabLayout;
        this.mapOSA = mapOSA;
        this.pbPerksOrderStatus = pbPerksOrderStatus;
        this.relativeLayoutFAQ = relativeLayoutFAQ;
        this.rlContactUsOSA = rlContactUsOSA;
        this.errorLayout = errorLayout;
        this.rlOrderDetailsOSA = rlOrderDetailsOSA;
        this.recyclerView = recyclerView;
        this.sflOSA = sflOSA;
        this.tvBalanceOrderStatus = tvBalanceOrderStatus;
        this.tvDaysRemainingOrderStatus = tvDaysRemainingOrderStatus;
        this.priceText = priceText;
        this.tvFoxtrotPerksLabelOrderStatus = tvFoxtrotPerksLabelOrderStatus;
        this.dateText = dateText;
        this.tvRewardsThresholdOrderStatus = tvRewardsThresholdOrderStatus;
        this.phoneText = phoneText;
        this.totalText = totalText;
        this.webViewShowMap = webViewShowMap;
        this.rvTimeLineView = recyclerView;
        this.mapView = mapOSA;
    }

    /**
     * Subclasses decide how the model is applied to the views.
     */
    public abstract void setViewModel(OrderStatusViewModel viewModel);

    public OrderStatusActivity getActivity() {
        return mActivity;
    }

    public abstract void setActivity(OrderStatusActivity activity);

}
