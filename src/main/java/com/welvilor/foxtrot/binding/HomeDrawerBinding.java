/*
 * Concrete binding for a drawer layout that holds a navigation view plus two included layouts, one
 * bound as NavigationBinding and one as AccountMenuBinding. The public constructor finds the views
 * with mapBindings and passes them up to MainDrawerBinding. It has no variables, so its dirty flag
 * only tracks whether a rebind has been asked for since the last executeBindings.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.foxtrotco.android.R;
import com.google.android.material.navigation.NavigationView;

public class HomeDrawerBinding extends MainDrawerBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two layout ids to their slots in the bindings array; slots 0 and 1 hold the drawer
     * and the navigation view, which have no entry here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_content_main, 2);
        sViewsWithIds.put(R.id.home_custom_navigation_drawer, 3);
    }

    private long dirtyFlags = -1;

    public HomeDrawerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HomeDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A slot holds null when its view is not in the inflated layout, and the included binding
        // is then passed as null.
        super(bindingComponent, root, 0
                , (DrawerLayout) bindings[0]
                , bindings[2] != null ? NavigationBinding.bind((View) bindings[2]) : null
                , bindings[3] != null ? AccountMenuBinding.bind((View) bindings[3]) : null
                , (NavigationView) bindings[1]
        );
        this.drawerLayout.setTag(null);
        this.navigationView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing, since this binding has no variable fields.
        return true;
    }
}
