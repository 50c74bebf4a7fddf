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
  public final AppCompatButton primaryButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final SelectableRoundedImageView roundedImage;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final LinearLayout fourthRow;

  @NonNull
  public final LinearLayout fifthRow;

  @NonNull
  public final LinearLayout sixthRow;

  @NonNull
  public final LinearLayout seventhRow;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout middleLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView firstLabelText;

  @NonNull
  public final TextView secondLabelText;

  @NonNull
  public final TextView thirdLabelText;

  @NonNull
  public final TextView fourthLabelText;

  /**
   * A nested binding for an included layout rather than a single view, so its own views are
   * reached through it.
   */
  @NonNull
  public final ProgressBarWithTextBinding sectionBinding;

  @NonNull
  public final CoordinatorLayout secondaryCoordinator;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final ImageView extraImage;

  @NonNull
  public final TextView extraLabel;

  @NonNull
  public final LinearLayout trailingLayout;

  /**
   * Arguments are positional. Swapping two of the same type, such as the seven LinearLayout rows
   * or the TextViews, still compiles but wires the wrong views. Callers must keep this order
   * exactly.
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
    // _localFieldCount goes straight to ViewDataBinding and sets how many observable fields it
    // tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.contentLayout = contentLayout;
    this.headerImage = headerImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.roundedImage = roundedImage;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.fifthRow = fifthRow;
    this.sixthRow = sixthRow;
    this.seventhRow = seventhRow;
    this.viewPager = viewPager;
    this.headerText = headerText;
    this.secondaryButton = secondaryButton;
    this.coordinatorRoot = coordinatorRoot;
    this.bottomLayout = bottomLayout;
    this.middleLayout = middleLayout;
    this.footerLayout = footerLayout;
    this.priceText = priceText;
    this.totalText = totalText;
    this.firstLabelText = firstLabelText;
    this.secondLabelText = secondLabelText;
    this.thirdLabelText = thirdLabelText;
    this.fourthLabelText = fourthLabelText;
    this.sectionBinding = sectionBinding;
    this.secondaryCoordinator = secondaryCoordinator;
    this.footerText = footerText;
    this.listRecycler = listRecycler;
    this.extraLayout = extraLayout;
    this.extraText = extraText;
    this.extraImage = extraImage;
    this.extraLabel = extraLabel;
    this.trailingLayout = trailingLayout;
  }
}
