/*
 * Concrete binding for a RelativeLayout root holding a WebView and a ProgressBar, with no bound
 * variables. The public constructor maps three slots and passes the two views to the superclass.
 * Rebinding only clears the dirty flag because nothing is written to the views.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WebBinding extends WebContentBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.foxtrotco.android.R.id.webView, 1);
		sViewsWithIds.put(com.foxtrotco.android.R.id.progressBar, 2);
	}

	// views
	@NonNull
	private final android.widget.RelativeLayout root;

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId ) {
		return false;
	}

	public WebBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent , @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private WebBinding(androidx.databinding.DataBindingComponent bindingComponent,View root,Object[] bindings) {
		// The superclass takes the ProgressBar from slot 2 before the WebView from slot 1.
		super(bindingComponent, root, 0
			, (ProgressBar) bindings[2]
			, (WebView) bindings[1]
		);
		this.root = (android.widget.RelativeLayout) bindings[0];
		this.root.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		// Replaces the all-ones initial flags with 0x1 and schedules a pass. executeBindings then
		// zeroes the flags, after which hasPendingBindings returns false.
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
