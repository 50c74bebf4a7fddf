// View binding of res/layout/kus_kb_search_toolbar.xml, written in the form the binding compiler gives.
package com.dranebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranebex.ui.R;
import com.dranebex.ui.ui.customviews.KusAvatarView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the toolbar's five child views, found by id under a LinearLayout root; all of them are
 * required, so bind throws rather than return a binding with a missing view.
 */
public final class KusKbSearchToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KusAvatarView teamAvatar;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button min;

  @NonNull
  public final TextView searchBar;

  @NonNull
  public final Button searchButton;

  private KusKbSearchToolbarBinding(@NonNull LinearLayout rootView, @NonNull KusAvatarView teamAvatar, @NonNull TextView title, @NonNull Button min, @NonNull TextView searchBar, @NonNull Button searchButton) {
    this.rootView = rootView;
    this.teamAvatar = teamAvatar;
    this.title = title;
    this.min = min;
    this.searchBar = searchBar;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusKbSearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusKbSearchToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the LinearLayout itself, which bind casts;
    // parent still supplies layout params, and attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.kus_kb_search_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusKbSearchToolbarBinding bind(@NonNull View rootView) {
    // The variable will be set to the ID of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first view not found,
    // checked in this order: team_avatar, title, min, search_bar, search_button.
    missingId: {
      id = R.id.team_avatar;
      // findChildViewById searches rootView's descendants and returns null when no view has that
      // id; the result is assigned to the declared type, so a view of another class throws
      // ClassCastException.
      KusAvatarView teamAvatar = ViewBindings.findChildViewById(rootView, id);
      if (teamAvatar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.min;
      Button min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.search_bar;
      TextView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_button;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      return new KusKbSearchToolbarBinding((LinearLayout) rootView, teamAvatar, title, min, searchBar, searchButton);
    }
    // getResourceName turns the numeric id into its package:type/name form, e.g. a missing title
    // is reported with a name ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
