/*
 * Binds the order progress and feedback layout, whose three included layouts are wrapped in their
 * own binding objects. mapBindings fills four slots, with the root at 0 and the included roots at
 * 1 to 3. The private constructor binds each non-null slot through its binding class and passes
 * the root last. The dirty flag is set on construction and by invalidateAll and cleared by
 * executeBindings.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.foxtrotco.android.R;

public class OrderProgressFeedbackBindingImpl extends OrderProgressFeedbackBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;


  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_order_progress, 1);
    sViewsWithIds.put(R.id.layout_submit_feedback, 2);
    sViewsWithIds.put(R.id.layout_submit_feedback_manual, 3);
  }

  private long mDirtyFlags = -1L;

  public OrderProgressFeedbackBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private OrderProgressFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A missing included view yields a null field instead of a failed bind call.
    super(bindingComponent, root, 0
        , bindings[1] != null ? OrderReceivedBinding.bind((android.view.View) bindings[1]) : null
        , bindings[2] != null ? FeedbackBottomSheetBinding.bind((android.view.View) bindings[2]) : null
        , bindings[3] != null ? FeedbackFormBinding.bind((android.view.View) bindings[3]) : null
        , (android.widget.RelativeLayout) bindings[0]
        );
    // rootLayout was set by the superclass from slot 0, so it is ready here.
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
