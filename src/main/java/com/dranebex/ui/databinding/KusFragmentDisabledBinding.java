// View binding of res/layout/kus_fragment_disabled.xml, written in the form the binding compiler gives.
package com.dranebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranebex.ui.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Instances come only from bind, since the constructor is private; every field is final and set
 * once.
 */
public final class KusFragmentDisabledBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Exposes the included chat_disabled subtree as its own binding, so its children are reached
   * through that nested object.
   */
  @NonNull
  public final KusChatDisabledViewBinding chatDisabled;

  @NonNull
  public final KusNoNetworkViewBinding noNetworkView;

  private KusFragmentDisabledBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull KusChatDisabledViewBinding chatDisabled, @NonNull KusNoNetworkViewBinding noNetworkView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.chatDisabled = chatDisabled;
    this.noNetworkView = noNetworkView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusFragmentDisabledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusFragmentDisabledBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.kus_fragment_disabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusFragmentDisabledBinding bind(@NonNull View rootView) {
    // The variable will be set to the ID of the first missing view.
    int id;
    // Each step stores its ID before the null check, so a break leaves id naming the first absent
    // view: with toolbar present but chat_disabled absent, the message ends in chat_disabled's
    // resource name.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.chat_disabled;
      View chatDisabledView = ViewBindings.findChildViewById(rootView, id);
      if (chatDisabledView == null) {
        break missingId;
      }
      // A failure while binding the included view's own children comes from that nested bind, not
      // from the missingId path.
      KusChatDisabledViewBinding chatDisabled = KusChatDisabledViewBinding.bind(chatDisabledView);

      id = R.id.no_network_view;
      View noNetworkViewView = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkViewView == null) {
        break missingId;
      }
      KusNoNetworkViewBinding noNetworkView = KusNoNetworkViewBinding.bind(noNetworkViewView);

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new KusFragmentDisabledBinding((LinearLayout) rootView, toolbar, chatDisabled, noNetworkView);
    }
    // getResourceName gives the package:type/entry form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
