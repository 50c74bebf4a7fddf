/*
 * Wraps the feedback form's views found under a root CoordinatorLayout. bind looks up five
 * required views in a fixed order: back button, submit button, notes field, close button and
 * toolbar. It throws a NullPointerException naming the first one missing; otherwise it builds the
 * binding from them. The submit button and the notes field are each exposed under two field names
 * that refer to the same view objects.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.foxtrotco.android.R;

public final class FeedbackFormBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final AppCompatEditText notesEditText;

  @NonNull
  public final ImageView closeButton;

  /** The same views under their ids, the names OrderProgressActivity reads. */
  public final AppCompatButton btnSubmitFeedbacOPA;
  public final AppCompatEditText edtNotesOPA;

  /**
   * Both submit-button fields and both notes fields are assigned the same arguments, so either
   * name reaches the same view.
   */
  private FeedbackFormBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView backButton,
      @NonNull AppCompatButton submitButton, @NonNull AppCompatEditText notesEditText,
      @NonNull ImageView closeButton, @NonNull RelativeLayout toolbarLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.submitButton = submitButton;
    this.notesEditText = notesEditText;
    this.closeButton = closeButton;
    this.btnSubmitFeedbacOPA = submitButton;
    this.edtNotesOPA = notesEditText;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackFormBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break out of this block reports the lookup that
    // failed.
    missingId: {
      id = R.id.backSecondForm;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnSubmitFeedbacOPA;
      AppCompatButton submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.edtNotesOPA;
      AppCompatEditText notesEditText = rootView.findViewById(id);
      if (notesEditText == null) {
        break missingId;
      }

      id = R.id.ivCloseSecondForm;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      // The toolbar is checked last; if every earlier view exists but toolBar does not, the
      // message names toolBar.
      id = R.id.toolBar;
      RelativeLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException when the root is not a CoordinatorLayout.
      return new FeedbackFormBinding((CoordinatorLayout) rootView, backButton, submitButton,
          notesEditText, closeButton, toolbarLayout);
    }
    // Turns the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
