/*
 * Data binding for an event detail layout holding a scroll view, an image, title, address, date,
 * time and description texts, a map and an RSVP button, with no variables and no includes. The
 * public constructor maps thirteen slots, twelve by view ID and the root by its binding tag. The
 * private one passes the twelve views to the superclass and keeps the root. Binding passes only
 * clear mDirtyFlags, so a bind changes no view content.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mapbox.mapboxsdk.maps.MapView;

public class EventDetailBinding2 extends EventContentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // Slot numbers run from 1 to 12. Slot 0 is left for the root, which is found through its
        // layout tag instead of an ID.
        sViewsWithIds.put(com.foxtrotco.android.R.id.viewLine, 1);
        // This ID comes from a separate library's R class, so the layout's scroll view must use
        // that library's ID, or slot 2 stays null.
        sViewsWithIds.put(com.dranebex.ui.R.id.scrollView, 2);
        sViewsWithIds.put(com.foxtrotco.android.R.id.ivEventImage, 3);
        sViewsWithIds.put(com.foxtrotco.android.R.id.tvEventTitle, 4);
        sViewsWithIds.put(com.foxtrotco.android.R.id.ivLocationIcon, 5);
        sViewsWithIds.put(com.foxtrotco.android.R.id.tvEventAddress, 6);
        sViewsWithIds.put(com.foxtrotco.android.R.id.tvEventDate, 7);
        sViewsWithIds.put(com.foxtrotco.android.R.id.tvEventTime, 8);
        sViewsWithIds.put(com.foxtrotco.android.R.id.tvEventDescription, 9);
        sViewsWithIds.put(com.foxtrotco.android.R.id.mapView, 10);
        sViewsWithIds.put(com.foxtrotco.android.R.id.llRSVP, 11);
        sViewsWithIds.put(com.foxtrotco.android.R.id.btnRSVP, 12);
    }

    public EventDetailBinding2(
            @Nullable DataBindingComponent component,
            @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(
                component, view, 13, sIncludes, sViewsWithIds));
    }

    private EventDetailBinding2(
            @Nullable DataBindingComponent component,
            @NonNull View view,
            @NonNull Object bindings[]) {
        // The views go in the superclass's parameter order, which differs from slot order. For
        // example, slot 12, the RSVP button, comes first.
        super(component, view, 0
                ,
                (AppCompatButton) bindings[12],
                (ImageView) bindings[3],
                (ImageView) bindings[5],
                (LinearLayout) bindings[11],
                (MapView) bindings[10],
                (ScrollView) bindings[2],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[9],
                (TextView) bindings[8],
                (TextView) bindings[4],
                (View) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Sets the dirty flag to 1 and requests a rebind, so executeBindings runs once on a later
        // frame.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and ignored, because the layout declares none.
        return true;
    }
}
