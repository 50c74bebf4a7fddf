/*
 * Binds the address list item layout by finding its views once and handing them to the
 * ItemAddressListBinding constructor. The public constructor maps the view tree into an array. The
 * private one casts each slot to its widget type by position and keeps slot 0 as the root. One
 * dirty flag tracks pending work: construction and invalidateAll set it, executeBindings clears it
 * and hasPendingBindings reads it.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.foxtrotco.android.R;

public class AddressListItemBindingImpl extends ItemAddressListBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;


  /**
   * Maps each view id to its array slot for mapBindings; the ids use slots 1 to 6 because slot 0
   * holds the root.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_background, 1);
    sViewsWithIds.put(R.id.view_foreground, 2);
    sViewsWithIds.put(R.id.tvNickName, 3);
    sViewsWithIds.put(R.id.tvTitle, 4);
    sViewsWithIds.put(R.id.tvDefaultAddress, 5);
    sViewsWithIds.put(R.id.tvEdit, 6);
  }

  private final FrameLayout rootLayout;

  /**
   * Starts nonzero, so the binding reports pending work even before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public AddressListItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Seven slots: the root at 0 plus the six mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private AddressListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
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
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
