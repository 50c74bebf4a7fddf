/*
 * Finds the delivery address screen's close button and included address picker under a root view
 * and wraps them together with the root. bind fails fast with a NullPointerException that names
 * the first missing id.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.foxtrotco.android.R;

public final class DeliveryAddressBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final AddressPickerBinding addressLayout;

  private DeliveryAddressBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView closeButton, @NonNull AddressPickerBinding addressLayout) {
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.addressLayout = addressLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DeliveryAddressBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id just looked up, so breaking out of this block lets the code after it
    // report exactly the view that was not found.
    missingId: {
      id = R.id.ivCloseDeliveryAddress;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.layoutDeliveryAddress;
      View layoutDeliveryAddress = rootView.findViewById(id);
      if (layoutDeliveryAddress == null) {
        break missingId;
      }
      // The included layout is bound in turn, so a view missing inside it fails within
      // AddressPickerBinding.bind.
      AddressPickerBinding addressLayout = AddressPickerBinding.bind(layoutDeliveryAddress);

      // The root cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new DeliveryAddressBinding((ConstraintLayout) rootView, closeButton, addressLayout);
    }
    // Resolves the numeric id to its resource name for the message; for example, the
    // layoutDeliveryAddress name if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
