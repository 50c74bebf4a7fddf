// View binding of res/layout/kus_fragment_kb_root_category.xml (and layout-land), written in the form the binding compiler gives.
package com.dranebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranebex.ui.R;
import com.google.android.material.appbar.AppBarLayout;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the kus_fragment_kb_root_category layout; of its eight view fields, searchToolbar and
 * toolbar may be null and the other six are required.
 */
public final class KusFragmentKbRootCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Null whenever the inflated layout has no search_toolbar view; callers must check before use.
   */
  @Nullable
  public final KusKbSearchToolbarBinding searchToolbar;

  @NonNull
  public final KusOfflineBannerBinding offlineBanner;

  @NonNull
  public final KusEmptySearchViewBinding emptySearchView;

  @NonNull
  public final KusNoNetworkViewBinding noNetworkView;

  @NonNull
  public final RecyclerView rvKbCategories;

  @NonNull
  public final TextView dranebexWatermark;

  /**
   * Also nullable: bind keeps a missing toolbar as null instead of throwing.
   */
  @Nullable
  public final Toolbar toolbar;

  private KusFragmentKbRootCategoryBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar, @Nullable KusKbSearchToolbarBinding searchToolbar, @NonNull KusOfflineBannerBinding offlineBanner, @NonNull KusEmptySearchViewBinding emptySearchView, @NonNull KusNoNetworkViewBinding noNetworkView, @NonNull RecyclerView rvKbCategories, @NonNull TextView dranebexWatermark, @Nullable Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.searchToolbar = searchToolbar;
    this.offlineBanner = offlineBanner;
    this.emptySearchView = emptySearchView;
    this.noNetworkView = noNetworkView;
    this.rvKbCategories = rvKbCategories;
    this.dranebexWatermark = dranebexWatermark;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusFragmentKbRootCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusFragmentKbRootCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; the root joins it through
    // addView below, and that call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.kus_fragment_kb_root_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusFragmentKbRootCategoryBinding bind(@NonNull View rootView) {
    // The variable will be set to the ID of the first missing view.
    int id;
    // Breaks out of this block with id set to the first absent required view; if appbar and
    // offline_banner exist but empty_search_view does not, the exception names empty_search_view.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // No break follows this lookup: a missing search_toolbar leaves searchToolbar null, and the
      // ID is simply overwritten by the next step.
      id = R.id.search_toolbar;
      View searchToolbarView = ViewBindings.findChildViewById(rootView, id);
      // Only a found view is passed to the nested bind, so that binding is never built over null.
      KusKbSearchToolbarBinding searchToolbar = searchToolbarView == null ? null : KusKbSearchToolbarBinding.bind(searchToolbarView);

      id = R.id.offline_banner;
      View offlineBannerView = ViewBindings.findChildViewById(rootView, id);
      if (offlineBannerView == null) {
        break missingId;
      }
      // Nested bindings are built as soon as their view is found, so one may exist before a later
      // required view turns out missing and the whole call throws.
      KusOfflineBannerBinding offlineBanner = KusOfflineBannerBinding.bind(offlineBannerView);

      id = R.id.empty_search_view;
      View emptySearchViewView = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchViewView == null) {
        break missingId;
      }
      KusEmptySearchViewBinding emptySearchView = KusEmptySearchViewBinding.bind(emptySearchViewView);

      id = R.id.no_network_view;
      View noNetworkViewView = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkViewView == null) {
        break missingId;
      }
      KusNoNetworkViewBinding noNetworkView = KusNoNetworkViewBinding.bind(noNetworkViewView);

      id = R.id.rv_kb_categories;
      RecyclerView rvKbCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvKbCategories == null) {
        break missingId;
      }

      id = R.id.dranebex_watermark;
      TextView dranebexWatermark = ViewBindings.findChildViewById(rootView, id);
      if (dranebexWatermark == null) {
        break missingId;
      }

      // The last lookup is optional too, so reaching here always ends in a return; id is not read
      // again.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);

      // Requires a LinearLayout root, or the cast throws ClassCastException.
      return new KusFragmentKbRootCategoryBinding((LinearLayout) rootView, appbar, searchToolbar, offlineBanner, emptySearchView, noNetworkView, rvKbCategories, dranebexWatermark, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
