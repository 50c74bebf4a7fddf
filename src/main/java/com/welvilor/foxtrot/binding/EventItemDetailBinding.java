/*
 * Binds an Event to a list item layout. setItem, or setVariable with id 5, stores the event, marks
 * bit 0x1 dirty and requests a rebind. executeBindings later copies the event's image URL, name
 * and store name into the views. The constructor maps seven slots, with slot 0 the LinearLayout
 * root, and calls invalidateAll, whose bit 0x2 makes the first pass run even before any item is
 * set. The dirty flags are read and written only under the object's lock.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvilor.foxtrot.model.EventsModel.Event;

public class EventItemDetailBinding extends EventItemBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// Only slots 4 to 6 come from this id table. Slots 1 to 3 hold the views with bound
		// expressions, which mapBindings locates by their tags, so those tags are cleared after
		// mapping.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.dranebex.ui.R.id.linear, 4);
		sViewsWithIds.put(com.foxtrotco.android.R.id.ivLocationIcon, 5);
		sViewsWithIds.put(com.foxtrotco.android.R.id.tvDate, 6);
	}

	// views
	@NonNull
	private final android.widget.LinearLayout root;

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId ) {
		return false;
	}

	public EventItemDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent , @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	private EventItemDetailBinding(androidx.databinding.DataBindingComponent bindingComponent,View root,Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.ImageView) bindings[1]
			, (android.widget.ImageView) bindings[5]
			, (android.widget.LinearLayout) bindings[4]
			, (android.widget.TextView) bindings[6]
			, (android.widget.TextView) bindings[3]
			, (android.widget.TextView) bindings[2]
		);
		this.image.setTag(null);
		this.root = (android.widget.LinearLayout) bindings[0];
		this.root.setTag(null);
		this.location.setTag(null);
		this.title.setTag(null);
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
		// Any other id is reported as not handled. A non-Event value for id 5 fails the cast with
		// a ClassCastException.
		if (5 == variableId) {
			setItem((Event) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

			@Override
			public void setItem(@Nullable Event Item) {
		this.mItem = Item;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(5);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			// Takes a snapshot of the flags and clears them inside the lock. A setItem that
			// arrives during this pass therefore sets a fresh bit and requests another rebind
			// instead of being lost.
			mDirtyFlags = 0;
		}
		com.welvilor.foxtrot.model.EventsModel.Event item = mItem;
		java.lang.String itemHeadlineAssetAppUrl = null;
		java.lang.String itemName = null;
		com.welvilor.foxtrot.model.EventsModel.StoreInformation itemStoreInformation = null;
		java.lang.String itemStoreInformationName = null;

		// The mask 0x3 covers both the item bit and the invalidate-all bit. For example, after
		// setItem(null) the flags are 0x1: every read below is skipped, and all three views
		// receive null.
		if ((dirtyFlags & 0x3L) != 0) {



					if (item != null) {
						// read item.headlineAssetAppUrl
						itemHeadlineAssetAppUrl = item.getHeadlineAssetAppUrl();
						// read item.name
						itemName = item.getName();
						// read item.storeInformation
						itemStoreInformation = item.getStoreInformation();
					}


					if (itemStoreInformation != null) {
						// read item.storeInformation.name
						itemStoreInformationName = itemStoreInformation.getName();
					}
				}
		if ((dirtyFlags & 0x3L) != 0) {
			com.welvilor.foxtrot.util.ViewBindings.loadImageWithOptions(this.image, itemHeadlineAssetAppUrl);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.location, itemStoreInformationName);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemName);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
