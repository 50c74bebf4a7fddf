/*
 * Concrete binding for a layout with a RelativeLayout root holding two LinearLayouts, an EditText,
 * a TextView and a RecyclerView, with no bound variables. The public constructor maps six slots,
 * with the root at 0, and passes the five views to the superclass. Rebinding only clears the dirty
 * flag.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SearchBinding extends ListSearchBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.foxtrotco.android.R.id.llSearchBox, 1);
		sViewsWithIds.put(com.foxtrotco.android.R.id.etInputSearch, 2);
		sViewsWithIds.put(com.foxtrotco.android.R.id.tvCancel, 3);
		sViewsWithIds.put(com.foxtrotco.android.R.id.rvSearch, 4);
		sViewsWithIds.put(com.foxtrotco.android.R.id.llNotFound, 5);
	}

	// views
	@NonNull
	private final android.widget.RelativeLayout root;

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId ) {
		return false;
	}

	public SearchBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent , @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	private SearchBinding(androidx.databinding.DataBindingComponent bindingComponent,View root,Object[] bindings) {
		// The superclass order is the EditText from slot 2, then the LinearLayouts from slots 5
		// and 1, the RecyclerView from slot 4, and the TextView from slot 3.
		super(bindingComponent, root, 0
			, (android.widget.EditText) bindings[2]
			, (android.widget.LinearLayout) bindings[5]
			, (android.widget.LinearLayout) bindings[1]
			, (androidx.recyclerview.widget.RecyclerView) bindings[4]
			, (android.widget.TextView) bindings[3]
		);
		this.root = (android.widget.RelativeLayout) bindings[0];
		this.root.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Bit 0x1 marks the whole layout for rebinding. executeBindings clears it, and
				// that flag is all hasPendingBindings checks.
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
