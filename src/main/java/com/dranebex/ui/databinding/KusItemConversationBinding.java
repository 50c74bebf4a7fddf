// View binding of res/layout/kus_item_conversation.xml, written in the form the binding compiler gives.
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
import com.dranebex.ui.ui.customviews.KusUnreadCountView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds one conversation list row; all five child views are required, two of them custom view
 * classes from the customviews package.
 */
public final class KusItemConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as KusAvatarView, so the view with conversation_avatar_view must be that class or a
   * subclass.
   */
  @NonNull
  public final KusAvatarView conversationAvatarView;

  @NonNull
  public final TextView tvConversationTitle;

  @NonNull
  public final TextView tvConversationMessage;

  @NonNull
  public final TextView tvTimestamp;

  /**
   * Typed as KusUnreadCountView; a different class under unread_count_bubble fails the assignment
   * in bind with ClassCastException.
   */
  @NonNull
  public final KusUnreadCountView unreadCountBubble;

  private KusItemConversationBinding(@NonNull LinearLayout rootView, @NonNull KusAvatarView conversationAvatarView, @NonNull TextView tvConversationTitle, @NonNull TextView tvConversationMessage, @NonNull TextView tvTimestamp, @NonNull KusUnreadCountView unreadCountBubble) {
    this.rootView = rootView;
    this.conversationAvatarView = conversationAvatarView;
    this.tvConversationTitle = tvConversationTitle;
    this.tvConversationMessage = tvConversationMessage;
    this.tvTimestamp = tvTimestamp;
    this.unreadCountBubble = unreadCountBubble;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes get no container to build params
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusItemConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params and never lets the inflater attach; the explicit
    // addView handles attachToParent and needs a non-null parent.
    View root = inflater.inflate(R.layout.kus_item_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusItemConversationBinding bind(@NonNull View rootView) {
    // The variable will be set to the ID of the first missing view.
    int id;
    // Five lookups in order avatar, title, message, timestamp, unread bubble; the exception
    // reports only the first one missing, so it names tv_conversation_message when the title
    // exists but message and timestamp do not.
    missingId: {
      id = R.id.conversation_avatar_view;
      KusAvatarView conversationAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (conversationAvatarView == null) {
        break missingId;
      }

      id = R.id.tv_conversation_title;
      TextView tvConversationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConversationTitle == null) {
        break missingId;
      }

      id = R.id.tv_conversation_message;
      TextView tvConversationMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvConversationMessage == null) {
        break missingId;
      }

      id = R.id.tv_timestamp;
      TextView tvTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimestamp == null) {
        break missingId;
      }

      id = R.id.unread_count_bubble;
      KusUnreadCountView unreadCountBubble = ViewBindings.findChildViewById(rootView, id);
      if (unreadCountBubble == null) {
        break missingId;
      }

      // Every field is non-null once this line is reached; the cast needs a LinearLayout root.
      return new KusItemConversationBinding((LinearLayout) rootView, conversationAvatarView, tvConversationTitle, tvConversationMessage, tvTimestamp, unreadCountBubble);
    }
    // Turns the recorded ID into its package:type/entry name so the exception shows a readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
