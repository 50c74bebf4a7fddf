/*
 * Concrete binding for a layout with a LinearLayout root, one ImageView and no bound variables.
 * The public constructor maps two slots, the root at 0 and the image at 1, and passes the image to
 * the superclass. Rebinding only clears the dirty flag because there is nothing to write.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LogoBinding extends ImageBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.foxtrotco.android.R.id.logoImage, 1);
	}

	// views
	@NonNull
	private final android.widget.LinearLayout root;

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId ) {
		return false;
	}

	public LogoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent , @NonNull View root) {
		// The slot count of 2 covers the root at slot 0 and the image at slot 1 from the id table.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	private LogoBinding(androidx.databinding.DataBindingComponent bindingComponent,View root,Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.ImageView) bindings[1]
		);
		this.root = (android.widget.LinearLayout) bindings[0];
		this.root.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Bit 0x1 is the only flag. Setting it makes hasPendingBindings true until
				// executeBindings runs.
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
		// Stores nothing and reports every id as handled.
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
