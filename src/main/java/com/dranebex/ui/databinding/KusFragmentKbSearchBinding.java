// View binding of res/layout/kus_fragment_kb_search.xml, written in the form the binding compiler gives.
package com.dranebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranebex.ui.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the kus_fragment_kb_search layout; all six of its view fields are required, so bind either
 * fills them all or throws.
 */
public final class KusFragmentKbSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * This is the appcompat SearchView, so the view with search_bar must be that class or a
   * subclass, not the framework android.widget.SearchView.
   */
  @NonNull
  public final SearchView searchBar;

  @NonNull
  public final KusOfflineBannerBinding offlineBanner;

  @NonNull
  public final KusEmptySearchViewBinding emptySearchView;

  @NonNull
  public final KusNoNetworkViewBinding noNetworkView;

  @NonNull
  public final RecyclerView rvSearchArticles;

  private KusFragmentKbSearchBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull SearchView searchBar, @NonNull KusOfflineBannerBinding offlineBanner, @NonNull KusEmptySearchViewBinding emptySearchView, @NonNull KusNoNetworkViewBinding noNetworkView, @NonNull RecyclerView rvSearchArticles) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.searchBar = searchBar;
    this.offlineBanner = offlineBanner;
    this.emptySearchView = emptySearchView;
    this.noNetworkView = noNetworkView;
    this.rvSearchArticles = rvSearchArticles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusFragmentKbSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no container; the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusFragmentKbSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps one path for both cases,
    // and bind gets the root whether or not it is attached; parent must not be null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.kus_fragment_kb_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusFragmentKbSearchBinding bind(@NonNull View rootView) {
    // The variable will be set to the ID of the first missing view.
    int id;
    // Six lookups in a fixed order; each assigns id before testing, so the exception names the
    // earliest absent view, and a missing search_bar is reported even if rv_search_articles is
    // missing as well.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.offline_banner;
      View offlineBannerView = ViewBindings.findChildViewById(rootView, id);
      if (offlineBannerView == null) {
        break missingId;
      }
      // The included banner is wrapped at once in its own binding; the empty-search and no-network
      // includes below get the same treatment.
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

      id = R.id.rv_search_articles;
      RecyclerView rvSearchArticles = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchArticles == null) {
        break missingId;
      }

      // All six views are present here; the root cast requires a LinearLayout.
      return new KusFragmentKbSearchBinding((LinearLayout) rootView, toolbar, searchBar, offlineBanner, emptySearchView, noNetworkView, rvSearchArticles);
    }
    // Reached only by a break, with id holding the absent view's ID; getResourceName converts it
    // to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
