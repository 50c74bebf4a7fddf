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
     * loadingButton becomes secondaryButton, and viewMoreOrLessImageView becomes imageView.
     */
    public final AppCompatButton addToCartButton;

    public final LinearLayout addToCartViewGroup;

    public final TextView brandSpotlightDescriptionTextView;

    public final TextView brandSpotlightHeaderTextView;

    public final SelectableRoundedImageView brandSpotlightImageView;

    public final LinearLayout brandSpotlightViewGroup;

    public final LinearLayout bundleProductViewGroup;

    public final LinearLayout bundleViewGroup;

    /**
     * This is a nested binding for an included layout, not a view.
     */
    public final OfferBannerBinding headerInclude;

    public final TextView currentOfferTextView;

    public final LinearLayout dotsLinearLayout;

    public final LinearLayout expandableViewGroup;

    public final LinearLayout galleryViewGroup;

    public final LinearLayout horizontalViewGroup;

    public final ViewPager imageViewPager;

    public final TextView itemCountTextView;

    public final AppCompatButton loadingButton;

    public final TextView minusTextView;

    public final LinearLayout occasionsViewGroup;

    public final LinearLayout occasionsViewViewGroup;

    public final TextView plusTextView;

    public final TextView primaryProductDescriptionTextView;

    public final TextView productBlurbTextView;

    public final TextView productPriceTextView;

    public final TextView productTextTextView;

    public final TextView productTitleTextView;

    public final CoordinatorLayout rootViewGroup;

    public final TextView secondaryProductDescriptionTextView;

    public final RecyclerView tableRecyclerView;

    public final LinearLayout tableViewGroup;

    public final TextView thresholdText;

    public final ImageView viewMoreOrLessImageView;

    public final TextView viewMoreOrLessTextView;

    public final LinearLayout viewMoreOrLessViewGroup;
    
    

    /**
     * There are many TextView and LinearLayout arguments in a row. Passing two of them in swapped
     * order compiles silently and binds each field to the wrong view. Parameters without a
     * matching field, such as bulletDividerTextView, are still part of the positional order and must be
     * supplied.
     */
    protected OrderDetailsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      AppCompatButton addToCartButton, LinearLayout addToCartViewGroup,
                                      TextView brandSpotlightDescriptionTextView, TextView brandSpotlightHeaderTextView,
                                      SelectableRoundedImageView brandSpotlightImageView, LinearLayout brandSpotlightViewGroup,
                                      TextView bulletDividerTextView, LinearLayout bundleProductViewGroup,
                                      LinearLayout bundleViewGroup, OfferBannerBinding headerInclude,
                                      TextView currentOfferTextView, LinearLayout dotsLinearLayout,
                                      LinearLayout expandableViewGroup, LinearLayout galleryViewGroup,
                                      LinearLayout horizontalViewGroup, ViewPager imageViewPager,
                                      TextView itemCountTextView, AppCompatButton loadingButton,
                                      TextView minusTextView, LinearLayout occasionsViewGroup,
                                      LinearLayout occasionsViewViewGroup, TextView plusTextView,
                                      TextView primaryProductDescriptionTextView, TextView productBlurbTextView, TextView productPriceTextView,
                                      TextView productTextTextView, TextView productTitleTextView,
                                      CoordinatorLayout rootViewGroup, TextView secondaryProductDescriptionTextView,
                                      RecyclerView tableRecyclerView, LinearLayout tableViewGroup,
                                      TextView thresholdText, ImageView viewMoreOrLessImageView,
                                      TextView viewMoreOrLessTextView, LinearLayout viewMoreOrLessViewGroup) {

        super(_bindingComponent, _root, _localFieldCount);
        this.addToCartButton = addToCartButton;
        this.addToCartViewGroup = addToCartViewGroup;
        this.brandSpotlightDescriptionTextView = brandSpotlightDescriptionTextView;
        this.brandSpotlightHeaderTextView = brandSpotlightHeaderTextView;
        this.brandSpotlightImageView = brandSpotlightImageView;
        this.brandSpotlightViewGroup = brandSpotlightViewGroup;
        this.bundleProductViewGroup = bundleProductViewGroup;
        this.bundleViewGroup = bundleViewGroup;
        this.headerInclude = headerInclude;
        this.currentOfferTextView = currentOfferTextView;
        this.dotsLinearLayout = dotsLinearLayout;
        this.expandableViewGroup = expandableViewGroup;
        this.galleryViewGroup = galleryViewGroup;
        this.horizontalViewGroup = horizontalViewGroup;
        this.imageViewPager = imageViewPager;
        this.itemCountTextView = itemCountTextView;
        this.loadingButton = loadingButton;
        this.minusTextView = minusTextView;
        this.occasionsViewGroup = occasionsViewGroup;
        this.occasionsViewViewGroup = occasionsViewViewGroup;
        this.plusTextView = plusTextView;
        this.primaryProductDescriptionTextView = primaryProductDescriptionTextView;
        this.productBlurbTextView = productBlurbTextView;
        this.productPriceTextView = productPriceTextView;
        this.productTextTextView = productTextTextView;
        this.productTitleTextView = productTitleTextView;
        this.rootViewGroup = rootViewGroup;
        this.secondaryProductDescriptionTextView = secondaryProductDescriptionTextView;
        this.tableRecyclerView = tableRecyclerView;
        this.tableViewGroup = tableViewGroup;
        this.thresholdText = thresholdText;
        this.viewMoreOrLessImageView = viewMoreOrLessImageView;
        this.viewMoreOrLessTextView = viewMoreOrLessTextView;
        this.viewMoreOrLessViewGroup = viewMoreOrLessViewGroup;
    }
}
