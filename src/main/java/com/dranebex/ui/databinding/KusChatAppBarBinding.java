// View binding of res/layout/kus_chat_app_bar.xml, written in the form the binding compiler gives.
package com.dranebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranebex.ui.R;
import com.dranebex.ui.ui.customviews.KusAvatarView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Typed references to the kus_chat_app_bar views: a Toolbar root with an avatar, the chatTitle and
 * chatWaiting texts, and the endChat and chatMin buttons. The rootView and chatToolbar fields hold
 * the same Toolbar object.
 */
public final class KusChatAppBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar chatToolbar;

  @NonNull
  public final KusAvatarView chatTeamAvatar;

  @NonNull
  public final TextView chatTitle;

  @NonNull
  public final TextView chatWaiting;

  @NonNull
  public final Button endChat;

  @NonNull
  public final Button chatMin;

  private KusChatAppBarBinding(@NonNull Toolbar rootView, @NonNull Toolbar chatToolbar, @NonNull KusAvatarView chatTeamAvatar, @NonNull TextView chatTitle, @NonNull TextView chatWaiting, @NonNull Button endChat, @NonNull Button chatMin) {
    this.rootView = rootView;
    this.chatToolbar = chatToolbar;
    this.chatTeamAvatar = chatTeamAvatar;
    this.chatTitle = chatTitle;
    this.chatWaiting = chatWaiting;
    this.endChat = endChat;
    this.chatMin = chatMin;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static KusChatAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusChatAppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kus_chat_app_bar, parent, false);
    // Attaching is done here, not by the inflater, so a null parent with attachToParent true fails
    // with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusChatAppBarBinding bind(@NonNull View rootView) {
    // The variable will be set to the ID of the first missing view.
    int id;
    missingId: {
      // The root view itself is the chat toolbar, so it is cast directly rather than searched for,
      // since findChildViewById only looks below rootView. A root that is not a Toolbar throws
      // ClassCastException here, before any child lookup.
      Toolbar chatToolbar = (Toolbar) rootView;
      // Children are checked in the order avatar, title, waiting, end_chat, chat_min, and the
      // first null one ends the block.
      id = R.id.chat_team_avatar;
      KusAvatarView chatTeamAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatTeamAvatar == null) {
        break missingId;
      }

      id = R.id.chat_title;
      TextView chatTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatTitle == null) {
        break missingId;
      }

      id = R.id.chat_waiting;
      TextView chatWaiting = ViewBindings.findChildViewById(rootView, id);
      if (chatWaiting == null) {
        break missingId;
      }

      id = R.id.end_chat;
      Button endChat = ViewBindings.findChildViewById(rootView, id);
      if (endChat == null) {
        break missingId;
      }

      id = R.id.chat_min;
      Button chatMin = ViewBindings.findChildViewById(rootView, id);
      if (chatMin == null) {
        break missingId;
      }

      // chatToolbar and the cast root are one view, passed twice to fill both fields.
      return new KusChatAppBarBinding((Toolbar) rootView, chatToolbar, chatTeamAvatar, chatTitle, chatWaiting, endChat, chatMin);
    }
    // Converts the missing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
