/*
 * Declares the back image, the tab strip and the ViewPager2 of a tabbed screen; a concrete
 * subclass fills them in through the constructor.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ViewPagerTabsBinding extends ViewDataBinding {

    public final ImageView mImageView;
    public final TabLayout mTabLayout;
    /**
     * Unlike the other two views, the pager has no getter and is read through this field.
     */
    public final ViewPager2 viewPagerRHA;

    protected ViewPagerTabsBinding(final Object bindingComponent, final View root, final int localFieldCount, final ImageView mImageView, final TabLayout mTabLayout, final RelativeLayout relativeLayout, final ViewPager2 mViewPager) {
        super(bindingComponent, root, localFieldCount);
        this.mImageView = mImageView;
        this.mTabLayout = mTabLayout;
        this.viewPagerRHA = mViewPager;
    }

    // The names the screens read these views by.
    public ImageView getBackRHA() { return mImageView; }
    public TabLayout getTabsRHA() { return mTabLayout; }
}
