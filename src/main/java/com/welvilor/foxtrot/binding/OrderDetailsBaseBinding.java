package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.joooonho.SelectableRoundedImageView;

/**
 * Base class for order details layout
 */
public abstract class OrderDetailsBaseBinding extends ViewDataBinding {

    /**
     * Field names differ from the constructor parameter names. For example, the parameter
     * yourOrderLabelOedText becomes secondaryButton, and doorIconImageView becomes imageView.
     */
    public final AppCompatButton closeButton;

    public final LinearLayout contentLayout;

    public final TextView titleView;

    public final TextView subtitleView;

    public final SelectableRoundedImageView photoView;

    public final LinearLayout perksLayout;

    public final LinearLayout balanceLayout;

    public final LinearLayout rewardsLayout;

    /**
     * This is a nested binding for an included layout, not a view.
     */
    public final OfferBannerBinding headerInclude;

    public final TextView dayText;

    public final LinearLayout referLayout;

    public final LinearLayout cameraLayout;

    public final LinearLayout contactLayout;

    public final LinearLayout orderLayout;

    public final ViewPager pager;

    public final TextView orderTypeText;

    public final AppCompatButton secondaryButton;

    public final TextView statusText;

    public final LinearLayout detailsLayout;

    public final LinearLayout faqLayout;

    public final TextView etaText;

    public final TextView priceText;

    public final TextView dateText;

    public final TextView addressText;

    public final TextView noteText;

    public final TextView phoneText;

    public final CoordinatorLayout coordinatorLayout;

    public final TextView rewardsText;

    public final RecyclerView recyclerView;

    public final LinearLayout footerLayout;

    public final TextView thresholdText;

    public final ImageView imageView;

    public final TextView extraText;

    public final LinearLayout extraLayout;
    
    

    /**
     * There are many TextView and LinearLayout arguments in a row. Passing two of them in swapped
     * order compiles silently and binds each field to the wrong view. Parameters without a
     * matching field, such as rootViewTextView, are still part of the positional order and must be
     * supplied.
     */
    protected OrderDetailsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      AppCompatButton closeOPA, LinearLayout contentLayout,
                                      TextView titleText, TextView subtitleText,
                                      SelectableRoundedImageView storeImageView, LinearLayout perksLayout,
                                      TextView rootViewTextView, LinearLayout balanceLayout,
                                      LinearLayout rewardsLayout, OfferBannerBinding headerInclude,
                                      TextView dayRemainingTextView, LinearLayout referLayout,
                                      LinearLayout cameraLayout, LinearLayout contactLayout,
                                      LinearLayout orderLayout, ViewPager viewPager,
                                      TextView orderTypeText, AppCompatButton yourOrderLabelOedText,
                                      TextView orderStatusText, LinearLayout detailsLayout,
                                      LinearLayout faqLayout, TextView etaTextView,
                                      TextView priceText, TextView dateText, TextView addressText,
                                      TextView noteText, TextView phoneText,
                                      CoordinatorLayout mainLayout, TextView rewardsText,
                                      RecyclerView recyclerView, LinearLayout footerLayout,
                                      TextView thresholdText, ImageView doorIconImageView,
                                      TextView mlkitResultTextView, LinearLayout mlkitLayout) {

        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeOPA;
        this.contentLayout = contentLayout;
        this.titleView = titleText;
        this.subtitleView = subtitleText;
        this.photoView = storeImageView;
        this.perksLayout = perksLayout;
        this.balanceLayout = balanceLayout;
        this.rewardsLayout = rewardsLayout;
        this.headerInclude = headerInclude;
        this.dayText = dayRemainingTextView;
        this.referLayout = referLayout;
        this.cameraLayout = cameraLayout;
        this.contactLayout = contactLayout;
        this.orderLayout = orderLayout;
        this.pager = viewPager;
        this.orderTypeText = orderTypeText;
        this.secondaryButton = yourOrderLabelOedText;
        this.statusText = orderStatusText;
        this.detailsLayout = detailsLayout;
        this.faqLayout = faqLayout;
        this.etaText = etaTextView;
        this.priceText = priceText;
        this.dateText = dateText;
        this.addressText = addressText;
        this.noteText = noteText;
        this.phoneText = phoneText;
        this.coordinatorLayout = mainLayout;
        this.rewardsText = rewardsText;
        this.recyclerView = recyclerView;
        this.footerLayout = footerLayout;
        this.thresholdText = thresholdText;
        this.imageView = doorIconImageView;
        this.extraText = mlkitResultTextView;
        this.extraLayout = mlkitLayout;
    }
}
