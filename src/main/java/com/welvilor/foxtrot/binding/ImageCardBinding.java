/*
 * Abstract base for a card layout that exposes the cover and foreground images and the card's
 * FrameLayout. It also looks up two optional icons, backImage and closeImage, in the root by id.
 */
package com.welvilor.foxtrot.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ImageCardBinding extends androidx.databinding.ViewDataBinding {


    @NonNull()
    public final  android.widget.ImageView cover;
    @NonNull()
    public final  android.widget.FrameLayout cardFrame;
    @NonNull()
    public final  android.widget.ImageView foreground;

    /** FeedbackActivity's back and close icons, looked up by their ids. */
    public final android.widget.ImageView backImage;
    public final android.widget.ImageView closeImage;

    /**
     * Of the six views passed in, only the two images and the FrameLayout are stored.
     */
    protected ImageCardBinding(@Nullable Object _bindingComponent,
                               @NonNull() android.view.View root, int localFieldCount,
                               @NonNull() android.widget.ImageView iv, @NonNull() android.widget.ImageView iv2, @NonNull() android.widget.FrameLayout fl,
                               @NonNull() androidx.constraintlayout.widget.ConstraintLayout card, @NonNull() android.view.View gradientView, @NonNull() android.widget.TextView title) {
        super(_bindingComponent, root, localFieldCount);
        this.cover = iv;
        this.foreground = iv2;
        this.cardFrame = fl;
        // findViewById returns null when root has no view with that id, so these two fields may be
        // null on layouts without the icons.
        this.backImage = root.findViewById(com.foxtrotco.android.R.id.backImage);
        this.closeImage = root.findViewById(com.foxtrotco.android.R.id.closeImage);
    }

}
