/*
 * Holds the views of an order details layout as final fields, filled once by a subclass
 * constructor. Some of them are exposed again through getters under other names. The constructor
 * assigns by position, so each field receives the argument in its slot of the parameter list,
 * whatever the two are called. A subclass must therefore pass views in exactly this order;
 * swapping two arguments of the same type still compiles but wires the wrong view.
 */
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
     * Receives the first view argument, closeOPA.
     */
    public final AppCompatButton addToCartButton;

    public final LinearLayout addToCartViewGroup;

    public final TextView brandSpotlightDescriptionTextView;

    public final TextView brandSpotlightHeaderTextView;

    public final SelectableRoundedImageView brandSpotlightImageView;

    public final LinearLayout brandSpotlightViewGroup;

    public final LinearLayout balanceLayout;

    public final LinearLayout bundleViewGroup;

    /**
     * A nested binding for an included banner layout rather than a single view.
     */
    public final OfferBannerBinding headerInclude;

    public final TextView currentOfferTextView;

    public final LinearLayout dotsLinearLayout;

    public final LinearLayout cameraLayout;

    public final LinearLayout contactLayout;

    public final LinearLayout horizontalViewGroup;

    /**
     * Receives the viewPager argument.
     */
    public final ViewPager imageViewPager;

    public final TextView itemCountTextView;

    public final AppCompatButton loadingButton;

    public final TextView statusText;

    public final LinearLayout occasionsViewGroup;

    public final LinearLayout faqLayout;

    public final TextView etaText;

    public final TextView primaryProductDescriptionTextView;

    public final TextView productBlurbTextView;

    public final TextView productPriceTextView;

    public final TextView productTextTextView;

    public final TextView productTitleTextView;

    /**
     * Receives mainLayout, the only CoordinatorLayout argument.
     */
    public final CoordinatorLayout rootViewGroup;

    public final TextView secondaryProductDescriptionTextView;

    public final RecyclerView tableRecyclerView;

    public final LinearLayout tableViewGroup;

    public final TextView thresholdText;

    public final ImageView imageView;

    public final TextView viewMoreOrLessTextView;

    public final LinearLayout viewMoreOrLessViewGroup;
    
    

    /**
     * In most slots the parameter name and the field name differ. For example, titleText is stored
     * in brandSpotlightDescriptionTextView and phoneText in productTitleTextView. Go by the
     * assignments below, not by the names, when matching a view to its field.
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
        this.addToCartButton = closeOPA;
        this.addToCartViewGroup = contentLayout;
        this.brandSpotlightDescriptionTextView = titleText;
        this.brandSpotlightHeaderTextView = subtitleText;
        this.brandSpotlightImageView = storeImageView;
        this.brandSpotlightViewGroup = perksLayout;
        // balanceLayout is also returned by getBundleProductViewGroup.
        this.balanceLayout = balanceLayout;
        this.bundleViewGroup = rewardsLayout;
        this.headerInclude = headerInclude;
        this.currentOfferTextView = dayRemainingTextView;
        this.dotsLinearLayout = referLayout;
        // cameraLayout and contactLayout also back getExpandableViewGroup and getGalleryViewGroup.
        this.cameraLayout = cameraLayout;
        this.contactLayout = contactLayout;
        this.horizontalViewGroup = orderLayout;
        this.imageViewPager = viewPager;
        this.itemCountTextView = orderTypeText;
        this.loadingButton = yourOrderLabelOedText;
        // statusText and, below, etaText also back getMinusTextView and getPlusTextView.
        this.statusText = orderStatusText;
        this.occasionsViewGroup = detailsLayout;
        // faqLayout also backs getOccasionsViewViewGroup.
        this.faqLayout = faqLayout;
        this.etaText = etaTextView;
        this.primaryProductDescriptionTextView = priceText;
        this.productBlurbTextView = dateText;
        this.productPriceTextView = addressText;
        this.productTextTextView = noteText;
        this.productTitleTextView = phoneText;
        this.rootViewGroup = mainLayout;
        this.secondaryProductDescriptionTextView = rewardsText;
        this.tableRecyclerView = recyclerView;
        this.tableViewGroup = footerLayout;
        this.thresholdText = thresholdText;
        // imageView also backs getViewMoreOrLessImageView.
        this.imageView = doorIconImageView;
        this.viewMoreOrLessTextView = mlkitResultTextView;
        this.viewMoreOrLessViewGroup = mlkitLayout;
    }

    // The names the screens read these views by.
    public LinearLayout getBundleProductViewGroup() { return balanceLayout; }
    /**
     * Each getter returns the field itself, so a change made through either name reaches the same
     * view.
     */
    public LinearLayout getExpandableViewGroup() { return cameraLayout; }
    public LinearLayout getGalleryViewGroup() { return contactLayout; }
    public TextView getMinusTextView() { return statusText; }
    public LinearLayout getOccasionsViewViewGroup() { return faqLayout; }
    public TextView getPlusTextView() { return etaText; }
    public ImageView getViewMoreOrLessImageView() { return imageView; }
}
