// View binding of res/layout/kus_empty_chat_view.xml, written in the form the binding compiler gives.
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
 * Typed reference to the kus_empty_chat_view layout: a LinearLayout root holding one required
 * button, btnCreateConversation.
 */
public final class KusEmptyChatViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCreateConversation;

  private KusEmptyChatViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnCreateConversation) {
    this.rootView = rootView;
    this.btnCreateConversation = btnCreateConversation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusEmptyChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's XML layout_ attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusEmptyChatViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kus_empty_chat_view, parent, false);
    // The inflater never attaches, so this is the only attach; a null parent with true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusEmptyChatViewBinding bind(@NonNull View rootView) {
    // The variable will be set to the ID of the first missing view.
    int id;
    // With a single required child, the break can only be taken for btn_create_conversation.
    missingId: {
      id = R.id.btn_create_conversation;
      Button btnCreateConversation = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateConversation == null) {
        break missingId;
      }

      // KusFragmentConversationBinding.bind also reaches this through its empty_chat_view child. A
      // root that is not a LinearLayout throws ClassCastException at the cast.
      return new KusEmptyChatViewBinding((LinearLayout) rootView, btnCreateConversation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message ends with the resource name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
