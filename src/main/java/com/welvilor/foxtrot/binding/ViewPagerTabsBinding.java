package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Abstract base holding the image, tab strip and pager of a tabbed layout for subclasses to use.
 */
public abstract class ViewPagerTabsBinding extends ViewDataBinding {

    public final ImageView backRHA;
    public final TabLayout tabsRHA;
    public final ViewPager2 viewPagerRHA;

    /**
     * The toolBar argument is not stored in any field.
     */
    protected ViewPagerTabsBinding(final Object bindingComponent, final View root, final int localFieldCount, final ImageView backRHA, final TabLayout tabsRHA, final RelativeLayout toolBar, final ViewPager2 viewPagerRHA) {
        super(bindingComponent, root, localFieldCount);
        this.backRHA = backRHA;
        this.tabsRHA = tabsRHA;
        this.viewPagerRHA = viewPagerRHA;
    }
}
