/*
 * Abstract data-binding base for a layout with a collapsing toolbar, a title image, a tab strip
 * and a ViewPager2 content area inside a CoordinatorLayout. A concrete subclass finds the views
 * and passes them to the protected constructor. The constructor forwards the binding component,
 * root and observed-field count to ViewDataBinding and stores eight of the views in public final
 * fields, which screens read directly.
 */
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

public abstract class CollapsingTabsBindingBase extends ViewDataBinding {
    public final CollapsingToolbarLayout cafeCategoriesCollapseToolbar;
    public final ImageView cafeCategoriesTitleImage;
    public final TabLayout mTabLayout;
    public final ViewPager2 categoryViewPager;
    public final ConstraintLayout mContentLayout;
    public final TextView pickupNowAtCafeCategoriesText;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView storeNameText;

    /**
     * Each final field is assigned once, here, from the matching argument. A null argument is
     * stored as null, so the caller must pass the views in exactly this parameter order.
     */
    protected CollapsingTabsBindingBase( Object bindingComponent, View root, int localFieldCount, AppBarLayout appbar, CollapsingToolbarLayout collapsingToolbar, ImageView imageView, Toolbar toolbar, TabLayout tabsView, ViewPager2 contentList, Guideline guideline, ImageView iconView, ConstraintLayout content, TextView titleView, CoordinatorLayout coordinatorLayout, Guideline guideline2, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.cafeCategoriesCollapseToolbar = collapsingToolbar;
        this.cafeCategoriesTitleImage = imageView;
        this.mTabLayout = tabsView;
        this.categoryViewPager = contentList;
        this.mContentLayout = content;
        // The titleView argument backs pickupNowAtCafeCategoriesText and the subtitleView argument
        // backs storeNameText.
        this.pickupNowAtCafeCategoriesText = titleView;
        this.coordinatorLayout = coordinatorLayout;
        this.storeNameText = subtitleView;

    }

}
