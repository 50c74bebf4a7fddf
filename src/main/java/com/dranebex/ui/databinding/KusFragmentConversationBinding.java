// View binding of res/layout/kus_fragment_conversation.xml (and layout-land), written in the form the binding compiler gives.
package com.dranebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranebex.ui.R;
import com.google.android.material.appbar.AppBarLayout;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Typed references to the kus_fragment_conversation views. title, min and motionToolbar are
 * nullable because bind accepts layouts without them, so callers must null-check those three.
 * Every other field, including the nested emptyChatView and noNetworkView bindings, is required.
 */
public final class KusFragmentConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @Nullable
  public final TextView title;

  @Nullable
  public final Button min;

  @Nullable
  public final KusConversationToolbarBinding motionToolbar;

  @NonNull
  public final TextView conversationOfflineBanner;

  @NonNull
  public final SwipeRefreshLayout conversationListSwipeRefresh;

  @NonNull
  public final RecyclerView rvConversation;

  @NonNull
  public final KusEmptyChatViewBinding emptyChatView;

  @NonNull
  public final KusNoNetworkViewBinding noNetworkView;

  @NonNull
  public final Button btnNewConversation;

  @NonNull
  public final TextView dranebexWatermark;

  private KusFragmentConversationBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbarLayout, @Nullable TextView title, @Nullable Button min, @Nullable KusConversationToolbarBinding motionToolbar, @NonNull TextView conversationOfflineBanner, @NonNull SwipeRefreshLayout conversationListSwipeRefresh, @NonNull RecyclerView rvConversation, @NonNull KusEmptyChatViewBinding emptyChatView, @NonNull KusNoNetworkViewBinding noNetworkView, @NonNull Button btnNewConversation, @NonNull TextView dranebexWatermark) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.title = title;
    this.min = min;
    this.motionToolbar = motionToolbar;
    this.conversationOfflineBanner = conversationOfflineBanner;
    this.conversationListSwipeRefresh = conversationListSwipeRefresh;
    this.rvConversation = rvConversation;
    this.emptyChatView = emptyChatView;
    this.noNetworkView = noNetworkView;
    this.btnNewConversation = btnNewConversation;
    this.dranebexWatermark = dranebexWatermark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusFragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's XML layout_ attributes without layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusFragmentConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout params; attaching is done by hand below.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.kus_fragment_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusFragmentConversationBinding bind(@NonNull View rootView) {
    // The variable will be set to the ID of the first missing view.
    int id;
    // Required lookups break out on null, so only those can end the block early.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      // Optional: a missing title stays null instead of breaking out.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);

      // Also optional. Overwriting id here does no harm: an optional lookup never breaks, and the
      // next required lookup sets id again before its check.
      id = R.id.min;
      Button min = ViewBindings.findChildViewById(rootView, id);

      id = R.id.motion_toolbar;
      View motionToolbarView = ViewBindings.findChildViewById(rootView, id);
      // The toolbar binding is built only if the view exists. When it does,
      // KusConversationToolbarBinding.bind requires its avatar, greeting and waiting children and
      // throws from there if one is absent.
      KusConversationToolbarBinding motionToolbar = motionToolbarView == null ? null : KusConversationToolbarBinding.bind(motionToolbarView);

      // This is the first required view after the optional ones. If it is missing, the message
      // names conversation_offline_banner even though the optional lookups also changed id.
      id = R.id.conversation_offline_banner;
      TextView conversationOfflineBanner = ViewBindings.findChildViewById(rootView, id);
      if (conversationOfflineBanner == null) {
        break missingId;
      }

      id = R.id.conversation_list_swipe_refresh;
      SwipeRefreshLayout conversationListSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (conversationListSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.rv_conversation;
      RecyclerView rvConversation = ViewBindings.findChildViewById(rootView, id);
      if (rvConversation == null) {
        break missingId;
      }

      id = R.id.empty_chat_view;
      View emptyChatViewView = ViewBindings.findChildViewById(rootView, id);
      if (emptyChatViewView == null) {
        break missingId;
      }
      // The empty-state binding requires its create-conversation button; if that button is
      // missing, KusEmptyChatViewBinding.bind throws with the button's name.
      KusEmptyChatViewBinding emptyChatView = KusEmptyChatViewBinding.bind(emptyChatViewView);

      id = R.id.no_network_view;
      View noNetworkViewView = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkViewView == null) {
        break missingId;
      }
      // Delegates to KusNoNetworkViewBinding.bind, which runs before the last two lookups.
      KusNoNetworkViewBinding noNetworkView = KusNoNetworkViewBinding.bind(noNetworkViewView);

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

      // Reached only when all required views are found, while the optional three may still be
      // null. The root cast throws ClassCastException if the root is not a LinearLayout.
      return new KusFragmentConversationBinding((LinearLayout) rootView, appbarLayout, title, min, motionToolbar, conversationOfflineBanner, conversationListSwipeRefresh, rvConversation, emptyChatView, noNetworkView, btnNewConversation, dranebexWatermark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the package:type/entry name of the first missing required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
