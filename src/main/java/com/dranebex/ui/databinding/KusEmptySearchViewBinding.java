// View binding of res/layout/kus_empty_search_view.xml, written in the form the binding compiler gives.
package com.dranebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranebex.ui.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Typed references to the kus_empty_search_view layout: a LinearLayout root holding required title
 * and description TextViews.
 */
public final class KusEmptySearchViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final TextView emptyDescription;

  private KusEmptySearchViewBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyTitle, @NonNull TextView emptyDescription) {
    this.rootView = rootView;
    this.emptyTitle = emptyTitle;
    this.emptyDescription = emptyDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusEmptySearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusEmptySearchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kus_empty_search_view, parent, false);
    // Attaching is left to this line because the inflater was told not to attach; a null parent
    // here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusEmptySearchViewBinding bind(@NonNull View rootView) {
    // The variable will be set to the ID of the first missing view.
    int id;
    // empty_title is searched before empty_description, so if both are absent the break and the
    // message concern empty_title.
    missingId: {
      id = R.id.empty_title;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.empty_description;
      TextView emptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyDescription == null) {
        break missingId;
      }

      // Reached only when both TextViews exist; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new KusEmptySearchViewBinding((LinearLayout) rootView, emptyTitle, emptyDescription);
    }
    // Converts the id to its package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
