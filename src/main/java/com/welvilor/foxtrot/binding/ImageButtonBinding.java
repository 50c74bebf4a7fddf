/*
 * Abstract base exposing an error-message layout's button, title text and image to subclasses and
 * callers.
 */
package com.welvilor.foxtrot.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ImageButtonBinding extends androidx.databinding.ViewDataBinding {

    @NonNull()
    public final  androidx.appcompat.widget.AppCompatButton errorMessageButton;
    @NonNull()
    public final  android.widget.TextView errorMessageTitle;
    @NonNull()
    public final  android.widget.ImageView imageView2;

    /**
     * Subclasses pass image, text, button and title in this order; the text view is not stored,
     * and the title must be the last argument, not the second.
     */
    protected ImageButtonBinding(@Nullable Object _bindingComponent,
                                 @NonNull() android.view.View root, int localFieldCount,
                                 @NonNull() android.widget.ImageView img, @NonNull() android.widget.TextView text,
                                 
                                 
                                 
                                 @NonNull() androidx.appcompat.widget.AppCompatButton button, @NonNull() android.widget.TextView title) {
        super(_bindingComponent, root, localFieldCount);
        this.errorMessageButton = button;
        this.errorMessageTitle = title;
        this.imageView2 = img;
    }

}
