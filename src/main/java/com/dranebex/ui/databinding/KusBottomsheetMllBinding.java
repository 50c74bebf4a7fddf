// View binding of res/layout/kus_bottomsheet_mll.xml, written in the form the binding compiler gives.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranebex.ui.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Typed references to the kus_bottomsheet_mll views: a LinearLayout root with back and close
 * buttons, a title TextView and the rvMll RecyclerView, all four required.
 */
public final class KusBottomsheetMllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button back;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button close;

  @NonNull
  public final RecyclerView rvMll;

  private KusBottomsheetMllBinding(@NonNull LinearLayout rootView, @NonNull Button back, @NonNull TextView title, @NonNull Button close, @NonNull RecyclerView rvMll) {
    this.rootView = rootView;
    this.back = back;
    this.title = title;
    this.close = close;
    this.rvMll = rvMll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusBottomsheetMllBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are built for the root from its XML layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusBottomsheetMllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added by hand below, which
    // throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.kus_bottomsheet_mll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusBottomsheetMllBinding bind(@NonNull View rootView) {
    // The variable will be set to the ID of the first missing view.
    int id;
    // Lookups run in the order back, title, close, rv_mll, and the first null breaks out. So a
    // layout lacking both title and rv_mll reports title.
    missingId: {
      id = R.id.back;
      Button back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.rv_mll;
      RecyclerView rvMll = ViewBindings.findChildViewById(rootView, id);
      if (rvMll == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the root view has another type.
      return new KusBottomsheetMllBinding((LinearLayout) rootView, back, title, close, rvMll);
    }
    // getResourceName yields a package:type/entry string that ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
