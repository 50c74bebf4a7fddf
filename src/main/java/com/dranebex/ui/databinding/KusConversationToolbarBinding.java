// View binding of res/layout/kus_conversation_toolbar.xml, written in the form the binding compiler gives.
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
import com.dranebex.ui.ui.customviews.KusAvatarView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Typed references to the kus_conversation_toolbar views: a LinearLayout root with a KusAvatarView
 * and the greeting and waiting TextViews, all required.
 */
public final class KusConversationToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KusAvatarView teamAvatar;

  @NonNull
  public final TextView greeting;

  @NonNull
  public final TextView waiting;

  private KusConversationToolbarBinding(@NonNull LinearLayout rootView, @NonNull KusAvatarView teamAvatar, @NonNull TextView greeting, @NonNull TextView waiting) {
    this.rootView = rootView;
    this.teamAvatar = teamAvatar;
    this.greeting = greeting;
    this.waiting = waiting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusConversationToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's XML layout_ attributes without layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusConversationToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so the layout params fit it, but attached only below when asked.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.kus_conversation_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusConversationToolbarBinding bind(@NonNull View rootView) {
    // The variable will be set to the ID of the first missing view.
    int id;
    // The order is team_avatar, greeting, waiting, and the first null lookup breaks out to the
    // throw.
    missingId: {
      id = R.id.team_avatar;
      KusAvatarView teamAvatar = ViewBindings.findChildViewById(rootView, id);
      if (teamAvatar == null) {
        break missingId;
      }

      id = R.id.greeting;
      TextView greeting = ViewBindings.findChildViewById(rootView, id);
      if (greeting == null) {
        break missingId;
      }

      id = R.id.waiting;
      TextView waiting = ViewBindings.findChildViewById(rootView, id);
      if (waiting == null) {
        break missingId;
      }

      // KusFragmentConversationBinding.bind also calls this when its layout has a motion_toolbar
      // view. A missing child here then surfaces from that call as this method's exception.
      return new KusConversationToolbarBinding((LinearLayout) rootView, teamAvatar, greeting, waiting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the package:type/entry name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
