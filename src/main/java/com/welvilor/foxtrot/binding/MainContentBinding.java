/*
 * Declares the views of a product detail layout, which subclasses pass into the constructor in a
 * fixed order. The constructor stores each argument under a field name that differs from its
 * parameter name. Nine extra fields without @NonNull are set to the same objects as nine of the
 * @NonNull ones, so one view can be reached by two names. sectionBinding is a nested binding
 * object rather than a view.
 */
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

public abstract class MainContentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final LinearLayout addToCartViewGroup;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView brandSpotlightDescriptionTextView;

  @NonNull
  public final TextView brandSpotlightHeaderTextView;

  @NonNull
  public final SelectableRoundedImageView brandSpotlightImageView;

  @NonNull
  public final LinearLayout brandSpotlightViewGroup;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final LinearLayout bundleViewGroup;

  @NonNull
  public final LinearLayout dotsViewGroup;

  @NonNull
  public final LinearLayout fifthRow;

  @NonNull
  public final LinearLayout sixthRow;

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
  public final LinearLayout middleLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView priceText;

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
   * A whole binding for an embedded layout, so that layout's views are reached through it rather
   * than as fields here.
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
  public final ImageView extraImage;

  @NonNull
  public final TextView viewMoreOrLessTextView;

  @NonNull
  public final LinearLayout viewMoreOrLessViewGroup;

  /**
   * These nine fields alias views already held above: addToCartButton is primaryButton,
   * backImageView is headerImage, bundleProductViewGroup is secondRow, expandableViewGroup is
   * fifthRow, galleryViewGroup is sixthRow, occasionsViewViewGroup is middleLayout, plusTextView
   * is priceText, viewMoreOrLessImageView is extraImage and unitPriceTextView is extraText. A
   * change made to a view through one name shows through the other.
   */
  public final AppCompatButton addToCartButton;

  public final ImageView backImageView;

  public final LinearLayout bundleProductViewGroup;

  public final LinearLayout expandableViewGroup;

  public final LinearLayout galleryViewGroup;

  public final LinearLayout occasionsViewViewGroup;

  public final TextView plusTextView;

  public final ImageView viewMoreOrLessImageView;

  public final TextView unitPriceTextView;

  /**
   * Parameters are matched by position, not by name. For example, titleText becomes
   * brandSpotlightDescriptionTextView, headerText becomes itemCountTextView, secondaryButton
   * becomes loadingButton and footerText becomes secondaryProductDescriptionTextView. Reordering
   * these parameters means changing every subclass call to the same order.
   */
  protected MainContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton primaryButton, LinearLayout contentLayout, ImageView headerImage,
      TextView titleText, TextView subtitleText, SelectableRoundedImageView roundedImage,
      LinearLayout firstRow, LinearLayout secondRow, LinearLayout thirdRow,
      LinearLayout fourthRow, LinearLayout fifthRow, LinearLayout sixthRow,
      LinearLayout seventhRow, ViewPager viewPager, TextView headerText,
      AppCompatButton secondaryButton, TextView captionText, CoordinatorLayout coordinatorRoot,
      LinearLayout bottomLayout, LinearLayout middleLayout, LinearLayout footerLayout,
      TextView priceText, TextView totalText, TextView firstLabelText, TextView secondLabelText,
      TextView thirdLabelText, TextView fourthLabelText, ProgressBarWithTextBinding sectionBinding,
      CoordinatorLayout secondaryCoordinator, TextView footerText, RecyclerView listRecycler,
      LinearLayout extraLayout, TextView extraText, ImageView extraImage, TextView extraLabel,
      LinearLayout trailingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // The alias fields are assigned first from arguments that are stored again below. The order
    // does not matter, because no assignment reads another field.
    this.addToCartButton = primaryButton;
    this.backImageView = headerImage;
    this.bundleProductViewGroup = secondRow;
    this.expandableViewGroup = fifthRow;
    this.galleryViewGroup = sixthRow;
    this.occasionsViewViewGroup = middleLayout;
    this.plusTextView = priceText;
    this.viewMoreOrLessImageView = extraImage;
    this.unitPriceTextView = extraText;
    this.primaryButton = primaryButton;
    this.addToCartViewGroup = contentLayout;
    this.headerImage = headerImage;
    this.brandSpotlightDescriptionTextView = titleText;
    this.brandSpotlightHeaderTextView = subtitleText;
    this.brandSpotlightImageView = roundedImage;
    this.brandSpotlightViewGroup = firstRow;
    this.secondRow = secondRow;
    this.bundleViewGroup = thirdRow;
    this.dotsViewGroup = fourthRow;
    this.fifthRow = fifthRow;
    this.sixthRow = sixthRow;
    this.horizontalScrollViewGroup = seventhRow;
    this.imageViewPager = viewPager;
    this.itemCountTextView = headerText;
    this.loadingButton = secondaryButton;
    this.nestedViewGroup = coordinatorRoot;
    this.occasionsViewGroup = bottomLayout;
    this.middleLayout = middleLayout;
    this.footerLayout = footerLayout;
    this.priceText = priceText;
    this.primaryProductDescriptionTextView = totalText;
    this.productBlurbTextView = firstLabelText;
    this.productPriceTextView = secondLabelText;
    this.productTextTextView = thirdLabelText;
    this.productTitleTextView = fourthLabelText;
    this.sectionBinding = sectionBinding;
    this.secondaryCoordinator = secondaryCoordinator;
    this.secondaryProductDescriptionTextView = footerText;
    this.tableRecyclerView = listRecycler;
    this.tableViewGroup = extraLayout;
    this.extraText = extraText;
    this.extraImage = extraImage;
    this.viewMoreOrLessTextView = extraLabel;
    this.viewMoreOrLessViewGroup = trailingLayout;
  }
}
