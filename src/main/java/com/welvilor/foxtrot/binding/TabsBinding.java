/*
 * Abstract data binding base that keeps a tab layout and a ViewPager2 as public fields, set once
 * in its constructor.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsBinding extends ViewDataBinding

{

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    protected TabsBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            LinearLayout toolbarLayout,
            TabLayout tabLayout,
            ViewPager2 viewPager) {
        // Forwards the first three arguments to ViewDataBinding before the two views are stored.
        super(_bindingComponent, _root, _localFieldCount);

        this.tabLayout = tabLayout;

        this.viewPager = viewPager;

    }

}
