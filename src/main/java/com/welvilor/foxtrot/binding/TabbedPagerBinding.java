/*
 * Declares the typed view holder for a layout pairing a TabLayout with a ViewPager, filled by a
 * subclass through the protected constructor.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabbedPagerBinding extends ViewDataBinding {

    public final TabLayout tabLayout;

    public final ViewPager viewPager;

    /**
     * Stores the two views after ViewDataBinding has been set up with the component, root and
     * observed-field count.
     */
    protected TabbedPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    TabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
