package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Exposes the collapsing categoriesToolbar, tabs, pager and text views of a tabbed screen.
 */
public abstract class CollapsingTabsBindingBase extends ViewDataBinding {
    public final CollapsingToolbarLayout cafeCategoriesCollapseToolbar;
    public final ImageView cafeCategoriesTitleImage;
    public final TabLayout categoryTabLayout;
    public final ViewPager2 categoryViewPager;
    public final ConstraintLayout pickupLocationConstraint;
    public final TextView pickupNowAtCafeCategoriesText;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView storeNameText;

    /**
     * appBarLayoutCafeCategories, categoriesToolbar, both guidelines and mapImage are accepted but not stored. Fields differ
     * from parameter names: cafeCategoriesTitleImage becomes mBackgroundImage, categoryTabLayout becomes mTabLayout,
     * categoryViewPager becomes mViewPager and pickupLocationConstraint becomes mContentLayout.
     */
    protected CollapsingTabsBindingBase( Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayoutCafeCategories, CollapsingToolbarLayout cafeCategoriesCollapseToolbar, ImageView cafeCategoriesTitleImage, Toolbar categoriesToolbar, TabLayout categoryTabLayout, ViewPager2 categoryViewPager, Guideline endGuideline, ImageView mapImage, ConstraintLayout pickupLocationConstraint, TextView pickupNowAtCafeCategoriesText, CoordinatorLayout coordinatorLayout, Guideline startGuideline, TextView storeNameText) {
        super(bindingComponent, root, localFieldCount);
        this.cafeCategoriesCollapseToolbar = cafeCategoriesCollapseToolbar;
        this.cafeCategoriesTitleImage = cafeCategoriesTitleImage;
        this.categoryTabLayout = categoryTabLayout;
        this.categoryViewPager = categoryViewPager;
        this.pickupLocationConstraint = pickupLocationConstraint;
        this.pickupNowAtCafeCategoriesText = pickupNowAtCafeCategoriesText;
        this.coordinatorLayout = coordinatorLayout;
        this.storeNameText = storeNameText;

    }

}
