/*
 * Abstract base for a list screen that exposes a header image, the RecyclerView, a custom header
 * FrameLayout and a title TextView. Of the many views subclasses pass in, only these four are
 * kept.
 */
package com.welvilor.foxtrot.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ListScreenBinding extends androidx.databinding.ViewDataBinding {

    @NonNull()
    public final  android.widget.FrameLayout frameLayout;
    @NonNull()
    public final  androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull()
    public final  android.widget.ImageView image;
    @NonNull()
    public final  android.widget.TextView titleText;

    /**
     * The argument order is fixed: image, list, divider, custom header, title, guideline, back
     * arrow, guideline, header title, empty text.
     */
    protected ListScreenBinding(@Nullable Object _bindingComponent,
                                @NonNull() android.view.View root, int localFieldCount,
                                @NonNull() android.widget.ImageView img, @NonNull() androidx.recyclerview.widget.RecyclerView rv,
                                
                                @NonNull() android.view.View divider, @NonNull() android.widget.FrameLayout customHeader,
                                
                                
                                
                                @NonNull() android.widget.TextView title, @NonNull() androidx.constraintlayout.widget.Guideline g1, @NonNull() android.widget.ImageView backArrow,
                                
                                @NonNull() androidx.constraintlayout.widget.Guideline g2, @NonNull() android.widget.TextView headerTitle, @NonNull() android.widget.TextView empty) {
        super(_bindingComponent, root, localFieldCount);
        this.image = img;
        this.recyclerView = rv;
        // frameLayout comes from customHeader, and titleText from headerTitle rather than the
        // title argument.
        this.frameLayout = customHeader;
        this.titleText = headerTitle;
    }

}
