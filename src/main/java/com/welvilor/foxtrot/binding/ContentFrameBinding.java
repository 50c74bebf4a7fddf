/*
 * Holds a screen's content container, image, toolbar row and included progress layout binding as
 * final fields, set once by the concrete binding's constructor.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.databinding.ViewDataBinding;

/** Base of activity_search_shop's binding (ToolbarProgressBinding). */
public abstract class ContentFrameBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final ImageView image;
    /**
     * Views of the included progress layout are reached through this nested binding, not as plain
     * views of this class.
     */
    public final ProgressBarWithTextBinding layoutProgressBarWithText;
    public final RelativeLayout rlToolBar;

    /**
     * The four parameter types are distinct and unrelated, so passing them out of order fails to
     * compile.
     */
    protected ContentFrameBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout container,
            ImageView image,
            ProgressBarWithTextBinding layoutProgressBarWithText,
            RelativeLayout rlToolBar) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.image = image;
        this.layoutProgressBarWithText = layoutProgressBarWithText;
        this.rlToolBar = rlToolBar;
    }
}
