// View binding of res/layout/kus_fragment_chat.xml, written in the form the binding compiler gives.
package com.dranebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranebex.ui.R;
import com.dranebex.ui.ui.customviews.KusChatInputView;
import com.google.android.material.appbar.AppBarLayout;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Typed references to the kus_fragment_chat views. Besides plain views it holds two nested
 * bindings, chatAppBar and offlineBanner, built from child views by their own bind methods. Every
 * field is required.
 */
public final class KusFragmentChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout kusChatAppBarLayout;

  @NonNull
  public final KusChatAppBarBinding chatAppBar;

  @NonNull
  public final KusOfflineBannerBinding offlineBanner;

  @NonNull
  public final ImageView offlineImage;

  @NonNull
  public final SwipeRefreshLayout chatSwiperefresh;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final KusChatInputView inputView;

  @NonNull
  public final FrameLayout newConversationBtnLayout;

  @NonNull
  public final Button btnNewConversation;

  @NonNull
  public final TextView dranebexWatermark;

  private KusFragmentChatBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout kusChatAppBarLayout, @NonNull KusChatAppBarBinding chatAppBar, @NonNull KusOfflineBannerBinding offlineBanner, @NonNull ImageView offlineImage, @NonNull SwipeRefreshLayout chatSwiperefresh, @NonNull RecyclerView rvChat, @NonNull KusChatInputView inputView, @NonNull FrameLayout newConversationBtnLayout, @NonNull Button btnNewConversation, @NonNull TextView dranebexWatermark) {
    this.rootView = rootView;
    this.kusChatAppBarLayout = kusChatAppBarLayout;
    this.chatAppBar = chatAppBar;
    this.offlineBanner = offlineBanner;
    this.offlineImage = offlineImage;
    this.chatSwiperefresh = chatSwiperefresh;
    this.rvChat = rvChat;
    this.inputView = inputView;
    this.newConversationBtnLayout = newConversationBtnLayout;
    this.btnNewConversation = btnNewConversation;
    this.dranebexWatermark = dranebexWatermark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusFragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout_ attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusFragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent only for layout params; attaching happens below. attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.kus_fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusFragmentChatBinding bind(@NonNull View rootView) {
    // The variable will be set to the ID of the first missing view.
    int id;
    // Lookups run top to bottom and the first null breaks out. For example, a layout missing both
    // rv_chat and input_view reports rv_chat.
    missingId: {
      id = R.id.kus_chat_app_bar_layout;
      AppBarLayout kusChatAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (kusChatAppBarLayout == null) {
        break missingId;
      }

      // The app bar is found as a plain View so its own binding can be built from it.
      id = R.id.chat_app_bar;
      View chatAppBarView = ViewBindings.findChildViewById(rootView, id);
      if (chatAppBarView == null) {
        break missingId;
      }
      // KusChatAppBarBinding.bind checks the app bar's children itself. If one is missing, its
      // NullPointerException propagates from here naming that inner view, and the lookups below
      // are never made.
      KusChatAppBarBinding chatAppBar = KusChatAppBarBinding.bind(chatAppBarView);

      id = R.id.offline_banner;
      View offlineBannerView = ViewBindings.findChildViewById(rootView, id);
      if (offlineBannerView == null) {
        break missingId;
      }
      // The banner is bound before the remaining lookups, so any exception raised here also stops
      // bind at this point.
      KusOfflineBannerBinding offlineBanner = KusOfflineBannerBinding.bind(offlineBannerView);

      id = R.id.offline_image;
      ImageView offlineImage = ViewBindings.findChildViewById(rootView, id);
      if (offlineImage == null) {
        break missingId;
      }

      id = R.id.chat_swiperefresh;
      SwipeRefreshLayout chatSwiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (chatSwiperefresh == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.input_view;
      // findChildViewById returns its result typed by assignment, so a view with this id that is
      // not a KusChatInputView fails with ClassCastException here.
      KusChatInputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.new_conversation_btn_layout;
      FrameLayout newConversationBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (newConversationBtnLayout == null) {
        break missingId;
      }

      id = R.id.btn_new_conversation;
      Button btnNewConversation = ViewBindings.findChildViewById(rootView, id);
      if (btnNewConversation == null) {
        break missingId;
      }

      id = R.id.dranebex_watermark;
      TextView dranebexWatermark = ViewBindings.findChildViewById(rootView, id);
      if (dranebexWatermark == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed and both nested bindings are built. The root
      // cast throws ClassCastException if the root is not a LinearLayout.
      return new KusFragmentChatBinding((LinearLayout) rootView, kusChatAppBarLayout, chatAppBar, offlineBanner, offlineImage, chatSwiperefresh, rvChat, inputView, newConversationBtnLayout, btnNewConversation, dranebexWatermark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
