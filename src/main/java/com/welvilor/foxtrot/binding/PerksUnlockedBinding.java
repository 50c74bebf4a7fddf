/*
 * Wraps the perks-unlocked layout: a ConstraintLayout root with a close image, a see-the-perks row
 * and a label. The static bind requires all three views in turn, builds the holder when they are
 * present, and otherwise throws a NullPointerException that names the first missing id.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.foxtrotco.android.R;

public final class PerksUnlockedBinding {
    private final ConstraintLayout rootView;

    public final ImageView closeImage;

    public final LinearLayout seeThePerksLayout;

    /**
     * Private, so it runs only from bind after each required view has been found.
     */
    private PerksUnlockedBinding(ConstraintLayout rootView, ImageView closeImage,
                                    LinearLayout seeThePerksLayout, TextView labelText) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.seeThePerksLayout = seeThePerksLayout;
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * Looks up close, then see-the-perks, then the label, and stops at the first null.
     */
    public static PerksUnlockedBinding bind(View rootView) {
        int id;
        missingId: {
            // Setting id before each lookup keeps the failing id ready for the message.
            id = R.id.ivClosePerksUnlocked;
            ImageView closeImage = (ImageView) rootView.findViewById(R.id.ivClosePerksUnlocked);
            if (closeImage != null) {
                id = R.id.llSeeThePerks;
                LinearLayout seeThePerksLayout = (LinearLayout) rootView.findViewById(R.id.llSeeThePerks);
                if (seeThePerksLayout != null) {
                    id = R.id.tvLabel;
                    TextView labelText = (TextView) rootView.findViewById(R.id.tvLabel);
                    if (labelText != null) {
                        // The root is cast here, so a root that is not a ConstraintLayout throws
                        // ClassCastException only after the lookups succeed.
                        return new PerksUnlockedBinding((ConstraintLayout) rootView, closeImage,
                                seeThePerksLayout, labelText);
                    }
                }
            }
            break missingId;
        }
        // Turns the saved numeric id into its resource name for the error text.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
