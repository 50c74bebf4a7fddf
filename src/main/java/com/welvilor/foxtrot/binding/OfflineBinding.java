/*
 * Looks up the close image, message text and title text of an offline notice inside a
 * ConstraintLayout root, and exposes the first two as fields. bind checks the three ids in that
 * order. It throws a NullPointerException naming the first id it cannot find.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.foxtrotco.android.R;

public final class OfflineBinding {

    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final TextView messageText;
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public static OfflineBinding bind(@NonNull View view) {
        int i;
        ImageView imageView = (ImageView) view.findViewById(R.id.offlineCloseImage);
        if (imageView != null) {
            TextView textView = (TextView) view.findViewById(R.id.offlineMessageText);
            if (textView != null) {
                TextView textView2 = (TextView) view.findViewById(R.id.offlineTitleText);
                if (textView2 != null) {
                    return new OfflineBinding((ConstraintLayout) view, imageView, textView, textView2);
                }
                i = R.id.offlineTitleText;
            } else {
                i = R.id.offlineMessageText;
            }
        } else {
            i = R.id.offlineCloseImage;
        }
        // getResourceName gives the full package:type/entry name of the missing id. On success,
        // casting view to ConstraintLayout throws ClassCastException for any other root type.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Returns the same root view that was passed to bind.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    private OfflineBinding(@NonNull ConstraintLayout rootLayout2, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootLayout = rootLayout2;
        this.closeImage = imageView;
        this.messageText = textView;
    }
}
