// View binding of res/layout/kus_activity_main.xml, written in the form the binding compiler gives.
package com.dranebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranebex.ui.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Typed references to the kus_activity_main views: a CoordinatorLayout root holding a FrameLayout
 * container and a BottomNavigationView. Instances are made only through bind, after both children
 * are found.
 */
public final class KusActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout navHostFragmentContainer;

  @NonNull
  public final BottomNavigationView kusBottomNavigationView;

  private KusActivityMainBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout navHostFragmentContainer, @NonNull BottomNavigationView kusBottomNavigationView) {
    this.rootView = rootView;
    this.navHostFragmentContainer = navHostFragmentContainer;
    this.kusBottomNavigationView = kusBottomNavigationView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_ attributes from the XML are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only to build fitting layout params; attaching happens below. A null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.kus_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusActivityMainBinding bind(@NonNull View rootView) {
    // The variable will be set to the ID of the first missing view.
    int id;
    // Lookups run in a fixed order: container first, then bottom navigation. A null result breaks
    // out of this labelled block, skipping the constructor and falling through to the throw.
    missingId: {
      id = R.id.nav_host_fragment_container;
      FrameLayout navHostFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentContainer == null) {
        break missingId;
      }

      id = R.id.kus_bottom_navigation_view;
      BottomNavigationView kusBottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (kusBottomNavigationView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new KusActivityMainBinding((CoordinatorLayout) rootView, navHostFragmentContainer, kusBottomNavigationView);
    }
    // Turns the numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
