/*
 * Binds a past orders layout to RecyclerViewBinding, passing an empty-state layout, an image and
 * the orders list. mapBindings fills four slots: the list at 1, the empty-state layout at 2 and
 * the image at 3. The constructor hands them over in the order 2, 3, 1 to match the superclass
 * parameters. The root from slot 0 is kept here as rootLayout2.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.foxtrotco.android.R;

public class PastOrdersBindingImpl extends RecyclerViewBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;


  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pastOrdersRecycler, 1);
    sViewsWithIds.put(R.id.noPastOrdersConstraint, 2);
    sViewsWithIds.put(R.id.pastOrdersImage, 3);
  }

  private long mDirtyFlags = -1L;
  /**
   * Holds slot 0; the code here reads it once, to clear its tag before setRootTag runs.
   */
  private final ConstraintLayout rootLayout2;


  public PastOrdersBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private PastOrdersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout2.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules executeBindings, which only resets the flag to 0.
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
