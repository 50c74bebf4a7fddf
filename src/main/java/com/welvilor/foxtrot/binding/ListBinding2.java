/*
 * Abstract data binding base holding four views of a list screen: a location row, an empty-data
 * panel, an events recycler and a city text, each assigned once by the constructor.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding2 extends ViewDataBinding

{
    
    @NonNull
    public final LinearLayout llLocation;
    
    @NonNull
    public final LinearLayout llNoData;
    
    @NonNull
    public final RecyclerView rvEvents;
    
    @NonNull
    public final TextView tvSelectedCity;

    protected ListBinding2(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            LinearLayout headerLayout,
            LinearLayout contentLayout,
            RecyclerView recyclerView,
            TextView emptyText) {
        // The parameters are renamed on assignment: headerLayout becomes llLocation, contentLayout
        // becomes llNoData and emptyText becomes tvSelectedCity.
        super(_bindingComponent, _root, _localFieldCount);
        
        this.llLocation = headerLayout;
        
        this.llNoData = contentLayout;
        
        this.rvEvents = recyclerView;
        
        this.tvSelectedCity = emptyText;
        
    }
    
}
