/*
 * Binding for a layout whose root is a RelativeLayout. bind rejects a null view with a
 * NullPointerException naming rootView, then casts the view.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.RelativeLayout;

import java.util.Objects;

public final class RootRelativeBinding {


    private RootRelativeBinding(RelativeLayout rootView) {
    }

    public static RootRelativeBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");

        // The cast throws ClassCastException if the root is any other view type.
        return new RootRelativeBinding((RelativeLayout) rootView);
    }
}
