// View binding of res/layout/kus_fragment_image_viewer.xml, written in the form the binding compiler gives.
package com.dranebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.dranebex.ui.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds a LinearLayout root with a header TextView, a close Button and a ViewPager2; all three are
 * required, so a built instance never holds null.
 */
public final class KusFragmentImageViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHeader;

  /**
   * The lookup in bind is typed as Button, so the view with iv_close must be a Button or a
   * subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final Button ivClose;

  @NonNull
  public final ViewPager2 imageViewpager;

  private KusFragmentImageViewerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHeader, @NonNull Button ivClose, @NonNull ViewPager2 imageViewpager) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
    this.ivClose = ivClose;
    this.imageViewpager = imageViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusFragmentImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusFragmentImageViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, then adds the root itself only if asked, so
    // bind always sees the same view tree.
    View root = inflater.inflate(R.layout.kus_fragment_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusFragmentImageViewerBinding bind(@NonNull View rootView) {
    // The variable will be set to the ID of the first missing view.
    int id;
    // Lookups run in the order tv_header, iv_close, image_viewpager, and only the first absent one
    // is reported; with both iv_close and image_viewpager absent, the exception names iv_close.
    missingId: {
      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.iv_close;
      Button ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.image_viewpager;
      ViewPager2 imageViewpager = ViewBindings.findChildViewById(rootView, id);
      if (imageViewpager == null) {
        break missingId;
      }

      return new KusFragmentImageViewerBinding((LinearLayout) rootView, tvHeader, ivClose, imageViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, the type every binding in this package uses for a missing
    // required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
