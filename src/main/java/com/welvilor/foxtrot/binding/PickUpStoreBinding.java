/*
 * Holds the views of the store pickup sheet. bind requires a close image and a nested
 * pick_up_store_layout view, turns the latter into a PickUpStoreBinding2 through that class's own
 * bind, and keeps both with the root. CartFragmentBinding calls bind on its slot-2 view when that
 * view exists.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.foxtrotco.android.R;

public final class PickUpStoreBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final PickUpStoreBinding2 pickUpStoreLayout;

  private PickUpStoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeImage,
      @NonNull PickUpStoreBinding2 pickUpStoreLayout) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.pickUpStoreLayout = pickUpStoreLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickUpStoreBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a null result leaves it naming the missing view, which the
    // NullPointerException message then reports.
    int id;
    missingId: {
      id = R.id.ivClosePickUp;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.pick_up_store_layout;
      View pickUpStoreLayout = rootView.findViewById(id);
      if (pickUpStoreLayout == null) {
        break missingId;
      }
      PickUpStoreBinding2 binding_pickUpStoreLayout = PickUpStoreBinding2.bind(pickUpStoreLayout);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PickUpStoreBinding((ConstraintLayout) rootView, closeImage,
          binding_pickUpStoreLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
