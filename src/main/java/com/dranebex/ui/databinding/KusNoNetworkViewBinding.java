// View binding of res/layout/kus_no_network_view.xml, written in the form the binding compiler gives.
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
 * Binds a LinearLayout root and its single required retry_conversation Button.
 */
public final class KusNoNetworkViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button retryConversation;

  private KusNoNetworkViewBinding(@NonNull LinearLayout rootView, @NonNull Button retryConversation) {
    this.rootView = rootView;
    this.retryConversation = retryConversation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusNoNetworkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusNoNetworkViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind casts; when
    // attachToParent is true the caller must pass a non-null parent, which then receives the view
    // through addView.
    View root = inflater.inflate(R.layout.kus_no_network_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusNoNetworkViewBinding bind(@NonNull View rootView) {
    // The variable will be set to the ID of the first missing view.
    int id;
    // The labeled block gives a single failure exit: a missing retry_conversation breaks out with
    // id still set to it, and the code after the block reports that name.
    missingId: {
      id = R.id.retry_conversation;
      Button retryConversation = ViewBindings.findChildViewById(rootView, id);
      if (retryConversation == null) {
        break missingId;
      }

      // Reached only when the button was found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new KusNoNetworkViewBinding((LinearLayout) rootView, retryConversation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
