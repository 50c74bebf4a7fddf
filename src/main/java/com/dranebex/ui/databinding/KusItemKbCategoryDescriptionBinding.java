// View binding of res/layout/kus_item_kb_category_description.xml, written in the form the binding compiler gives.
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
 * Binding whose root is itself the only bound view: the layout's top element is a TextView, so
 * description and getRoot return the same object.
 */
public final class KusItemKbCategoryDescriptionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView description;

  private KusItemKbCategoryDescriptionBinding(@NonNull TextView rootView, @NonNull TextView description) {
    this.rootView = rootView;
    this.description = description;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static KusItemKbCategoryDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusItemKbCategoryDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated TextView itself rather than the
    // parent, which bind needs to cast; attachToParent then adds it by hand, and passing true with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.kus_item_kb_category_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusItemKbCategoryDescriptionBinding bind(@NonNull View rootView) {
    // No id lookup happens here; a root view that is not a TextView fails with ClassCastException.
    TextView description = (TextView) rootView;
    return new KusItemKbCategoryDescriptionBinding((TextView) rootView, description);
  }
}
