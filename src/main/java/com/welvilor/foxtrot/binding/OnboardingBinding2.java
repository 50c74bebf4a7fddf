/*
 * Concrete binding for a layout whose CoordinatorLayout root holds an ImageSwitcher, two text
 * views and two CardViews, with no bound variables. The public constructor maps six slots. Unlike
 * the sibling bindings, it keeps no private root field: slot 0 is passed to the superclass as its
 * coordinator view. Rebinding only clears the dirty flag.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class OnboardingBinding2 extends HomeCardsBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.foxtrotco.android.R.id.bgImage, 1);
		sViewsWithIds.put(com.foxtrotco.android.R.id.descText, 2);
		sViewsWithIds.put(com.foxtrotco.android.R.id.signUp, 3);
		sViewsWithIds.put(com.foxtrotco.android.R.id.logIn, 4);
		sViewsWithIds.put(com.foxtrotco.android.R.id.browseMenu, 5);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId ) {
		return false;
	}

	public OnboardingBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent , @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	private OnboardingBinding2(androidx.databinding.DataBindingComponent bindingComponent,View root,Object[] bindings) {
		// Arguments follow the superclass order, not slot order: slot 5 comes before slot 2, and
		// slot 4 comes before slot 3.
		super(bindingComponent, root, 0
			, (android.widget.ImageSwitcher) bindings[1]
			, (android.widget.TextView) bindings[5]
			, (android.widget.TextView) bindings[2]
			, (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
			, (androidx.cardview.widget.CardView) bindings[4]
			, (androidx.cardview.widget.CardView) bindings[3]
		);
		// Clears the tag on the inherited coordinator view before setRootTag stores this binding
		// on the root.
		this.coordinator.setTag(null);
		setRootTag(root);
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
