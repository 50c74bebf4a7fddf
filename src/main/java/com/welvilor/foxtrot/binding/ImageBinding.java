/*
 * Abstract binding base that hands its component, root and field count to ViewDataBinding and
 * keeps no view fields.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {
    protected ImageBinding(Object bindingComponent, View root, int localFieldCount, ImageView originalImageView) {
        super(bindingComponent, root, localFieldCount);
    }

}
