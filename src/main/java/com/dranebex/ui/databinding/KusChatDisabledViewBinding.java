// View binding of res/layout/kus_chat_disabled_view.xml, written in the form the binding compiler gives.
package com.dranebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranebex.ui.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Wraps a layout whose root is a single TextView with no child views, so the binding holds only
 * that root.
 */
public final class KusChatDisabledViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private KusChatDisabledViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static KusChatDisabledViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the TextView's XML layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusChatDisabledViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kus_chat_disabled_view, parent, false);
    // Done by hand because the inflater was told not to attach; a null parent here throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusChatDisabledViewBinding bind(@NonNull View rootView) {
    // No child lookups are needed, so bind never reports a missing view. A root of another type
    // throws ClassCastException at this cast.
    return new KusChatDisabledViewBinding((TextView) rootView);
  }
}
