/*
 * Checks that an inflated view tree holds two required TextViews and wraps its root, which must be
 * a LinearLayout, so getRoot can return it.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.foxtrotco.android.R;

public final class CitiesBinding {
  @NonNull
  private final LinearLayout root;

  private CitiesBinding(@NonNull LinearLayout root, @NonNull TextView tvChicagoCity,
      @NonNull TextView tvDallasCity) {
    this.root = root;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CitiesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this block and skips the return, so the code below reports
    // whichever ID was checked last; the first missing view is the one reported.
    missingId: {
      id = R.id.tvChicagoCity;
      final TextView tvChicagoCity = rootView.findViewById(R.id.tvChicagoCity);
      if (tvChicagoCity == null) {
        break missingId;
      }

      id = R.id.tvDallasCity;
      final TextView tvDallasCity = rootView.findViewById(R.id.tvDallasCity);
      if (tvDallasCity == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is any other view type.
      return new CitiesBinding((LinearLayout) rootView, tvChicagoCity, tvDallasCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
