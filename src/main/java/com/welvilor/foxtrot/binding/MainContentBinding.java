package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.joooonho.SelectableRoundedImageView;

/**
 * Base holder for this layout's views. Subclasses hand every view in through the constructor. Each
 * field is final and assigned exactly once, so a reference never changes for the life of the
 * binding.
 */
public abstract class MainContentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton addToCartButton;

  @NonNull
  public final LinearLayout addToCartViewGroup;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final TextView brandSpotlightDescriptionTextView;

  @NonNull
  public final TextView brandSpotlightHeaderTextView;

  @NonNull
  public final SelectableRoundedImageView brandSpotlightImageView;

  @NonNull
  public final LinearLayout brandSpotlightViewGroup;

  @NonNull
  public final LinearLayout bundleProductViewGroup;

  @NonNull
  public final LinearLayout bundleViewGroup;

  @NonNull
  public final LinearLayout dotsViewGroup;

  @NonNull
  public final LinearLayout expandableViewGroup;

  @NonNull
  public final LinearLayout galleryViewGroup;

  @NonNull
  public final LinearLayout horizontalScrollViewGroup;

  @NonNull
  public final ViewPager imageViewPager;

  @NonNull
  public final TextView itemCountTextView;

  @NonNull
  public final AppCompatButton loadingButton;

  @NonNull
  public final CoordinatorLayout nestedViewGroup;

  @NonNull
  public final LinearLayout occasionsViewGroup;

  @NonNull
  public final LinearLayout occasionsViewViewGroup;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView plusTextView;

  @NonNull
  public final TextView primaryProductDescriptionTextView;

  @NonNull
  public final TextView productBlurbTextView;

  @NonNull
  public final TextView productPriceTextView;

  @NonNull
  public final TextView productTextTextView;

  @NonNull
  public final TextView productTitleTextView;

  /**
   * A nested binding for an included layout rather than a single view, so its own views are
   * reached through it.
   */
  @NonNull
  public final ProgressBarWithTextBinding sectionBinding;

  @NonNull
  public final CoordinatorLayout secondaryCoordinator;

  @NonNull
  public final TextView secondaryProductDescriptionTextView;

  @NonNull
  public final RecyclerView tableRecyclerView;

  @NonNull
  public final LinearLayout tableViewGroup;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final ImageView viewMoreOrLessImageView;

  /** The names ProductInfoActivity reads for the same views. */
  public final ImageView headerImage;
  public final TextView priceText;
  public final AppCompatButton primaryButton;
  public final TextView unitPriceTextView;
  public final ImageView extraImage;
  public final LinearLayout secondRow;
  public final LinearLayout fifthRow;
  public final LinearLayout sixthRow;
  public final LinearLayout middleLayout;

  @NonNull
  public final TextView viewMoreOrLessTextView;

  @NonNull
  public final LinearLayout viewMoreOrLessViewGroup;

  /**
   * Arguments are positional. Swapping two of the same type, such as the seven LinearLayout rows
   * or the TextViews, still compiles but wires the wrong views. Callers must keep this order
   * exactly.
   */
  protected MainContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton addToCartButton, LinearLayout addToCartViewGroup, ImageView backImageView,
      TextView brandSpotlightDescriptionTextView, TextView brandSpotlightHeaderTextView, SelectableRoundedImageView brandSpotlightImageView,
      LinearLayout brandSpotlightViewGroup, LinearLayout bundleProductViewGroup, LinearLayout bundleViewGroup,
      LinearLayout dotsViewGroup, LinearLayout expandableViewGroup, LinearLayout galleryViewGroup,
      LinearLayout horizontalScrollViewGroup, ViewPager imageViewPager, TextView itemCountTextView,
      AppCompatButton loadingButton, TextView minusTextView, CoordinatorLayout nestedViewGroup,
      LinearLayout occasionsViewGroup, LinearLayout occasionsViewViewGroup, LinearLayout footerLayout,
      TextView plusTextView, TextView primaryProductDescriptionTextView, TextView productBlurbTextView, TextView productPriceTextView,
      TextView productTextTextView, TextView productTitleTextView, ProgressBarWithTextBinding sectionBinding,
      CoordinatorLayout secondaryCoordinator, TextView secondaryProductDescriptionTextView, RecyclerView tableRecyclerView,
      LinearLayout tableViewGroup, TextView extraText, ImageView viewMoreOrLessImageView, TextView viewMoreOrLessTextView,
      LinearLayout viewMoreOrLessViewGroup) {
    // _localFieldCount goes straight to ViewDataBinding and sets how many observable fields it
    // tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.addToCartButton = addToCartButton;
    this.addToCartViewGroup = addToCartViewGroup;
    this.backImageView = backImageView;
    this.brandSpotlightDescriptionTextView = brandSpotlightDescriptionTextView;
    this.brandSpotlightHeaderTextView = brandSpotlightHeaderTextView;
    this.brandSpotlightImageView = brandSpotlightImageView;
    this.brandSpotlightViewGroup = brandSpotlightViewGroup;
    this.bundleProductViewGroup = bundleProductViewGroup;
    this.bundleViewGroup = bundleViewGroup;
    this.dotsViewGroup = dotsViewGroup;
    this.expandableViewGroup = expandableViewGroup;
    this.galleryViewGroup = galleryViewGroup;
    this.horizontalScrollViewGroup = horizontalScrollViewGroup;
    this.imageViewPager = imageViewPager;
    this.itemCountTextView = itemCountTextView;
    this.loadingButton = loadingButton;
    this.nestedViewGroup = nestedViewGroup;
    this.occasionsViewGroup = occasionsViewGroup;
    this.occasionsViewViewGroup = occasionsViewViewGroup;
    this.footerLayout = footerLayout;
    this.plusTextView = plusTextView;
    this.primaryProductDescriptionTextView = primaryProductDescriptionTextView;
    this.productBlurbTextView = productBlurbTextView;
    this.productPriceTextView = productPriceTextView;
    this.productTextTextView = productTextTextView;
    this.productTitleTextView = productTitleTextView;
    this.sectionBinding = sectionBinding;
    this.secondaryCoordinator = secondaryCoordinator;
    this.secondaryProductDescriptionTextView = secondaryProductDescriptionTextView;
    this.tableRecyclerView = tableRecyclerView;
    this.tableViewGroup = tableViewGroup;
    this.extraText = extraText;
    this.viewMoreOrLessImageView = viewMoreOrLessImageView;
    this.headerImage = backImageView;
    this.priceText = plusTextView;
    this.primaryButton = addToCartButton;
    this.unitPriceTextView = extraText;
    this.extraImage = viewMoreOrLessImageView;
    this.secondRow = bundleProductViewGroup;
    this.fifthRow = expandableViewGroup;
    this.sixthRow = galleryViewGroup;
    this.middleLayout = occasionsViewViewGroup;
    this.viewMoreOrLessTextView = viewMoreOrLessTextView;
    this.viewMoreOrLessViewGroup = viewMoreOrLessViewGroup;
  }
}
