/*
 * Abstract binding for a drawer screen that exposes the DrawerLayout and the NavigationView, plus
 * the bindings of two included layouts: one for the main content and one for the custom drawer
 * menu.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.navigation.NavigationView;

/** Base of activity_home's binding (HomeDrawerBinding). */
public abstract class MainDrawerBinding extends ViewDataBinding {

    public final DrawerLayout drawerLayout;
    public final NavigationBinding homeContentMain;
    public final AccountMenuBinding homeCustomNavigationDrawer;
    public final NavigationView navigationView;

    /**
     * Each field is assigned from one argument, so a subclass must pass its mapped views and
     * included bindings in this order.
     */
    protected MainDrawerBinding(Object bindingComponent, View root, int localFieldCount,
            DrawerLayout drawerLayout,
            NavigationBinding homeContentMain,
            AccountMenuBinding homeCustomNavigationDrawer,
            NavigationView navigationView) {
        super(bindingComponent, root, localFieldCount);
        this.drawerLayout = drawerLayout;
        this.homeContentMain = homeContentMain;
        this.homeCustomNavigationDrawer = homeCustomNavigationDrawer;
        this.navigationView = navigationView;
    }
}
