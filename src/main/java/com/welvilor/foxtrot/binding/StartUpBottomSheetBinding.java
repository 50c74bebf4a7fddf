/*
 * View binding for the start-up bottom sheet, with no rebind cycle; it only holds references. bind
 * checks that the close icon, description and title exist under a RelativeLayout root, then wraps
 * them. inflate creates the layout from its resource and passes it to bind.
 */
package com.welvilor.foxtrot.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.foxtrotco.android.R;

public final class StartUpBottomSheetBinding {

    public final ImageView closeIcon;

    public final TextView descriptionText;

    public final TextView titleText;

    private final RelativeLayout rootView;

    private StartUpBottomSheetBinding(RelativeLayout rootView, RelativeLayout parent, ImageView closeIcon, TextView descriptionText, TextView titleText) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }

    @NonNull
    public static StartUpBottomSheetBinding bind(@NonNull View rootView) {
        // The root must be a RelativeLayout, or this cast throws ClassCastException.
        RelativeLayout parent = (RelativeLayout) rootView;
        int id;
        // id always names the view being looked up, so the exception below reports the first view
        // that is missing.
        id = R.id.ivClose;
        ImageView closeIcon = (ImageView) rootView.findViewById(R.id.ivClose);
        if (closeIcon != null) {
            id = R.id.tvDescription;
            TextView descriptionText = (TextView) rootView.findViewById(R.id.tvDescription);
            if (descriptionText != null) {
                id = R.id.tvTitle;
                TextView titleText = (TextView) rootView.findViewById(R.id.tvTitle);
                if (titleText != null) {
                    // The root is passed twice, and only the first copy is stored.
                    return new StartUpBottomSheetBinding(parent, parent, closeIcon, descriptionText, titleText);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view fails here at bind time, not later at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static StartUpBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false still uses parent to build the layout params; the view is added
        // afterwards only when asked. Passing true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.start_up_bottom_sheet_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
