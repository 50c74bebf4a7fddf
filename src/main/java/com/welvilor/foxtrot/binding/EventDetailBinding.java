/*
 * Concrete binding for an event detail layout with no bound variables or expressions. The public
 * constructor lets mapBindings walk the inflated tree into a 13-slot array, with slot 0 the
 * RelativeLayout root and slots 1 to 12 filled through the id table below. The private constructor
 * casts each slot and hands the views to the superclass. Because nothing is bound, the rebind
 * cycle only sets and clears a dirty flag.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class EventDetailBinding extends MapBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// Maps each view id to its slot in the array mapBindings returns. A view whose id is
		// absent from the layout leaves its slot null, and casting that null still succeeds.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.foxtrotco.android.R.id.viewLine, 1);
		sViewsWithIds.put(com.dranebex.ui.R.id.scrollView, 2);
		sViewsWithIds.put(com.foxtrotco.android.R.id.ivEventImage, 3);
		sViewsWithIds.put(com.foxtrotco.android.R.id.tvEventTitle, 4);
		sViewsWithIds.put(com.foxtrotco.android.R.id.ivLocationIcon, 5);
		sViewsWithIds.put(com.foxtrotco.android.R.id.tvEventLocation, 6);
		sViewsWithIds.put(com.foxtrotco.android.R.id.tvEventDate, 7);
		sViewsWithIds.put(com.foxtrotco.android.R.id.tvEventTime, 8);
		sViewsWithIds.put(com.foxtrotco.android.R.id.tvEventDescription, 9);
		sViewsWithIds.put(com.foxtrotco.android.R.id.mapView, 10);
		sViewsWithIds.put(com.foxtrotco.android.R.id.llRSVP, 11);
		sViewsWithIds.put(com.foxtrotco.android.R.id.btnRSVP, 12);
	}

	// views
	@NonNull
	private final android.widget.RelativeLayout root;

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId ) {
		return false;
	}

	public EventDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent , @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
	}

	private EventDetailBinding(androidx.databinding.DataBindingComponent bindingComponent,View root,Object[] bindings) {
		// The superclass takes views in its own parameter order, not in slot order: slot 12, the
		// button, goes first and slot 1 goes last.
		super(bindingComponent, root, 0
			, (androidx.appcompat.widget.AppCompatButton) bindings[12]
			, (android.widget.ImageView) bindings[3]
			, (android.widget.ImageView) bindings[5]
			, (android.widget.LinearLayout) bindings[11]
			, (com.mapbox.mapboxsdk.maps.MapView) bindings[10]
			, (android.widget.ScrollView) bindings[2]
			, (android.widget.TextView) bindings[7]
			, (android.widget.TextView) bindings[9]
			, (android.widget.TextView) bindings[6]
			, (android.widget.TextView) bindings[8]
			, (android.widget.TextView) bindings[4]
			, (android.view.View) bindings[1]
		);
		this.root = (android.widget.RelativeLayout) bindings[0];
		// Clears the root's tag, and then setRootTag attaches this binding to the root view so the
		// binding can later be fetched from that view.
		this.root.setTag(null);
		setRootTag(root);
		// Sets the single dirty bit and requests a pass, so hasPendingBindings reports true until
		// executeBindings clears it.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
