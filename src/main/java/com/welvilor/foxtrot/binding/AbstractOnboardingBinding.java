/*
 * Holds a paging layout's close icon, dot row and view pager as final fields, set once by the
 * concrete binding's constructor.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/** Base of activity_display_product's binding (OnboardingBindingImpl). */
public abstract class AbstractOnboardingBinding extends ViewDataBinding {

    public final ImageView closeIcon;
    public final LinearLayout llDots;
    public final ViewPager viewPager;

    /**
     * The three views have distinct, unrelated types, so a misordered call fails to compile
     * instead of binding the wrong view.
     */
    protected AbstractOnboardingBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView closeIcon,
            LinearLayout llDots,
            ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.closeIcon = closeIcon;
        this.llDots = llDots;
        this.viewPager = viewPager;
    }
}
