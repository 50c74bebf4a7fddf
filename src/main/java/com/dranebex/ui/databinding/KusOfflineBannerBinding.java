// View binding of res/layout/kus_offline_banner.xml, written in the form the binding compiler gives.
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
 * Binding with no child fields: the layout is a single TextView, reachable only through getRoot.
 */
public final class KusOfflineBannerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private KusOfflineBannerBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static KusOfflineBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusOfflineBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the TextView itself comes back; with attachToParent true
    // it is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.kus_offline_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusOfflineBannerBinding bind(@NonNull View rootView) {
    // No id lookups are made, so the only failure is a ClassCastException if rootView is not a
    // TextView.
    return new KusOfflineBannerBinding((TextView) rootView);
  }
}
