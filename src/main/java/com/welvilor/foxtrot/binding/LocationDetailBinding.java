/*
 * Binds a StoreInfo to a store detail layout. setForm, or setVariable with id 11, stores the value
 * in the inherited mForm field, marks bit 0x1 dirty and requests a rebind. executeBindings then
 * writes the store's name into the inherited label4 text view. The constructor maps seven slots,
 * with slot 0 the LinearLayout root, and calls invalidateAll, whose bit 0x2 forces a first pass
 * before any store is set. The other views are only handed to the superclass.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvilor.foxtrot.model.StoresModel.StoreInfo;
import com.santalu.maskedittext.MaskEditText;

public class LocationDetailBinding extends FormBinding2 {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// Slots 2 to 6 are found by id. Slot 1 has no entry here, so mapBindings must locate it by
		// its tag.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.foxtrotco.android.R.id.tvDistance, 2);
		sViewsWithIds.put(com.foxtrotco.android.R.id.tvTimings, 3);
		sViewsWithIds.put(com.foxtrotco.android.R.id.tvAddress, 4);
		sViewsWithIds.put(com.foxtrotco.android.R.id.tvPhone, 5);
		sViewsWithIds.put(com.foxtrotco.android.R.id.phNoEditText, 6);
	}

	// views
	@NonNull
	private final android.widget.LinearLayout root;

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId ) {
		return false;
	}

	public LocationDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent , @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	private LocationDetailBinding(androidx.databinding.DataBindingComponent bindingComponent,View root,Object[] bindings) {
		super(bindingComponent, root, 0
			, (MaskEditText) bindings[6]
			, (android.widget.TextView) bindings[4]
			, (android.widget.TextView) bindings[2]
			, (android.widget.TextView) bindings[5]
			, (android.widget.TextView) bindings[3]
			, (android.widget.TextView) bindings[1]
		);
		this.root = (android.widget.LinearLayout) bindings[0];
		this.root.setTag(null);
		// label4 holds a bound expression, so its tag is cleared like the root's.
		this.label4.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x2L;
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
		if (11 == variableId) {
			// Passing a value of another type for id 11 fails the cast with a ClassCastException.
			setForm((StoreInfo) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

			@Override
			public void setForm(@Nullable StoreInfo Form) {
		this.mForm = Form;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(11);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.welvilor.foxtrot.model.StoresModel.StoreInfo form = mForm;
		java.lang.String formName = null;

		// Either bit 0x1 or bit 0x2 triggers the write. With a null form, formName stays null and
		// label4 is given null.
		if ((dirtyFlags & 0x3L) != 0) {



					// read form.name
					formName = ((form) != null) ? form.getName() : null;
				}
		if ((dirtyFlags & 0x3L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label4, formName);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): form
        flag 1 (0x2L): null
    flag mapping end*/
}
