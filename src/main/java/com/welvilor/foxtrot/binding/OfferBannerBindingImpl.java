/*
 * Binds the offer banner layout to OfferBannerBinding. mapBindings fills four slots: root at 0,
 * exclamation icon at 1, title at 2 and caret at 3. The private constructor passes slots 1, 3 and
 * 2, so the title lands in the superclass's third parameter. Construction marks the binding dirty,
 * executeBindings clears the flag and hasPendingBindings reports it.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.foxtrotco.android.R;

public class OfferBannerBindingImpl extends OfferBannerBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;


  /**
   * Slot numbers here must match the indices the private constructor reads; changing one without
   * the other casts the wrong view and throws ClassCastException.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.exclamationPoint, 1);
    sViewsWithIds.put(R.id.offerTitle, 2);
    sViewsWithIds.put(R.id.offerProgressionCaret, 3);
  }

  private final ConstraintLayout rootLayout;

  /**
   * -1 makes hasPendingBindings true from construction until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public OfferBannerBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private OfferBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
