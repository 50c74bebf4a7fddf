/*
 * Holds the views of the cafe pickup modifiers dialog layout. inflate creates the layout and hands
 * its root to bind, which looks up six required children by id and keeps the list and two text
 * views. If any of the six is missing, bind stops at the first one and throws NullPointerException
 * naming it.
 */
package com.welvilor.foxtrot.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.foxtrotco.android.R;

public final class DialogCafePickupModifiersBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView modifierRecycler;

  @NonNull
  public final TextView restrictionsText;

  @NonNull
  public final TextView titleText;

  /**
   * divider and the two guidelines are required by bind but not stored, so the binding exposes
   * only the list, the two texts and the root.
   */
  private DialogCafePickupModifiersBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull Guideline endGuideline, @NonNull RecyclerView modifierRecycler,
      @NonNull TextView restrictionsText, @NonNull TextView titleText,
      @NonNull Guideline startGuideline) {
    this.rootView = rootView;
    this.modifierRecycler = modifierRecycler;
    this.restrictionsText = restrictionsText;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCafePickupModifiersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView ends with the same tree as attaching directly.
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_cafe_pickup_modifiers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCafePickupModifiersBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup. When a lookup returns null, the break leaves id
    // naming that view for the error message below.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = rootView.findViewById(id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.modifierRecycler;
      RecyclerView modifierRecycler = rootView.findViewById(id);
      if (modifierRecycler == null) {
        break missingId;
      }

      id = R.id.modifierRestrictionsText;
      TextView restrictionsText = rootView.findViewById(id);
      if (restrictionsText == null) {
        break missingId;
      }

      id = R.id.modifierTitleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = rootView.findViewById(id);
      if (startGuideline == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogCafePickupModifiersBinding((ConstraintLayout) rootView, divider,
          endGuideline, modifierRecycler, restrictionsText, titleText, startGuideline);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view,
    // for example the divider entry when R.id.divider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
