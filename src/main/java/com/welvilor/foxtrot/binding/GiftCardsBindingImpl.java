/*
 * Binds a list screen with a heading and a RecyclerView of gift cards to RecyclerListBinding. The
 * three-slot array from mapBindings holds the root at 0, the heading at 1 and the list at 2. The
 * private constructor passes the list before the heading. A dirty flag set at construction and by
 * invalidateAll and cleared by executeBindings is the binding's only state.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.foxtrotco.android.R;

public class GiftCardsBindingImpl extends RecyclerListBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;


  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvHeading, 1);
    sViewsWithIds.put(R.id.rvGiftCards, 2);
  }

  private final RelativeLayout rootLayout;

  private long mDirtyFlags = -1L;

  public GiftCardsBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private GiftCardsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the superclass parameters, not the slot numbers: slot 2, the
    // RecyclerView, comes first.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules a first rebind through requestRebind; executeBindings then only clears the flag.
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
