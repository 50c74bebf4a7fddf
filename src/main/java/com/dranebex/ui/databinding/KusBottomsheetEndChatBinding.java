// View binding of res/layout/kus_bottomsheet_end_chat.xml, written in the form the binding compiler gives.
package com.dranebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranebex.ui.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Typed references to the kus_bottomsheet_end_chat views: a LinearLayout root with the endChat and
 * cancel buttons, both required before an instance exists.
 */
public final class KusBottomsheetEndChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button endChat;

  @NonNull
  public final Button cancel;

  private KusBottomsheetEndChatBinding(@NonNull LinearLayout rootView, @NonNull Button endChat, @NonNull Button cancel) {
    this.rootView = rootView;
    this.endChat = endChat;
    this.cancel = cancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusBottomsheetEndChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's XML layout_ attributes unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusBottomsheetEndChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kus_bottomsheet_end_chat, parent, false);
    // The inflate call above never attaches, so adding here is the only attach; a null parent with
    // true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusBottomsheetEndChatBinding bind(@NonNull View rootView) {
    // The variable will be set to the ID of the first missing view.
    int id;
    // end_chat is checked before cancel, so if both are absent the break happens at end_chat and
    // the message names it.
    missingId: {
      id = R.id.end_chat;
      Button endChat = ViewBindings.findChildViewById(rootView, id);
      if (endChat == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      return new KusBottomsheetEndChatBinding((LinearLayout) rootView, endChat, cancel);
    }
    // A missing view surfaces here as NullPointerException carrying the resource name, not as a
    // null field later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
