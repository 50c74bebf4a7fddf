// View binding of res/layout/kus_fragment_kb_sub_category.xml, written in the form the binding compiler gives.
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
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds kus_fragment_kb_sub_category, which holds the same views as the search screen minus the
 * search bar, with rv_sub_categories in place of the article list and a required
 * dranebex_watermark text.
 */
public final class KusFragmentKbSubCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final KusOfflineBannerBinding offlineBanner;

  @NonNull
  public final KusEmptySearchViewBinding emptySearchView;

  @NonNull
  public final KusNoNetworkViewBinding noNetworkView;

  @NonNull
  public final RecyclerView rvSubCategories;

  /**
   * Required: a layout lacking dranebex_watermark makes bind throw rather than leave this null.
   */
  @NonNull
  public final TextView dranebexWatermark;

  private KusFragmentKbSubCategoryBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull KusOfflineBannerBinding offlineBanner, @NonNull KusEmptySearchViewBinding emptySearchView, @NonNull KusNoNetworkViewBinding noNetworkView, @NonNull RecyclerView rvSubCategories, @NonNull TextView dranebexWatermark) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.offlineBanner = offlineBanner;
    this.emptySearchView = emptySearchView;
    this.noNetworkView = noNetworkView;
    this.rvSubCategories = rvSubCategories;
    this.dranebexWatermark = dranebexWatermark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusFragmentKbSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusFragmentKbSubCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when requested, happens through addView so the
    // same bind call follows either way, and a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.kus_fragment_kb_sub_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusFragmentKbSubCategoryBinding bind(@NonNull View rootView) {
    // The variable will be set to the ID of the first missing view.
    int id;
    // The labeled block gives a single exit for every missing view: each step records its ID, and
    // break skips straight to the error lines below with that ID in hand.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.offline_banner;
      View offlineBannerView = ViewBindings.findChildViewById(rootView, id);
      if (offlineBannerView == null) {
        break missingId;
      }
      // Built before the remaining lookups run; if a later view such as rv_sub_categories is
      // absent, this nested binding is simply dropped when the exception is thrown.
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

      id = R.id.rv_sub_categories;
      RecyclerView rvSubCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvSubCategories == null) {
        break missingId;
      }

      // Last required lookup; if everything else exists but the watermark does not, the message
      // names dranebex_watermark.
      id = R.id.dranebex_watermark;
      TextView dranebexWatermark = ViewBindings.findChildViewById(rootView, id);
      if (dranebexWatermark == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new KusFragmentKbSubCategoryBinding((LinearLayout) rootView, toolbar, offlineBanner, emptySearchView, noNetworkView, rvSubCategories, dranebexWatermark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the resource name by concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
