/*
 * Binds the progress bar with text layout to ProgressBarWithTextBinding. mapBindings fills five
 * slots: root at 0 and container, bar, icon and text at 1 to 4. The private constructor passes
 * them in the order 3, 2, 1, 4 to match the superclass parameters. The root is kept for clearing
 * its tag, and one dirty flag tracks whether a rebind is pending.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.foxtrotco.android.R;

public class ProgressBarWithTextBindingImpl extends ProgressBarWithTextBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;


  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.progressLayout, 1);
    sViewsWithIds.put(R.id.progressBar, 2);
    sViewsWithIds.put(R.id.ivRighSigntIcon, 3);
    sViewsWithIds.put(R.id.tvProgressText, 4);
  }

  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;

  public ProgressBarWithTextBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Five slots: the four mapped ids plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ProgressBarWithTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ProgressBar) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound from variables here, so executing only clears the flag, and
    // hasPendingBindings turns false afterwards.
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
