/*
 * Binds a dialog layout with a label, a header, two gift card buttons and a redeem text to
 * DialogButtonsBinding. The public constructor maps the view tree into a six-slot array. The
 * private one hands slots 1 to 5 to the superclass by position and keeps slot 0 as this class's
 * root. A dirty flag, set at construction and by invalidateAll and cleared by executeBindings,
 * answers hasPendingBindings.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.foxtrotco.android.R;

public class GiftCardTypeBindingImpl extends DialogButtonsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;


  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvLabel, 1);
    sViewsWithIds.put(R.id.tvHeader, 2);
    sViewsWithIds.put(R.id.btnDigitalGiftCard, 3);
    sViewsWithIds.put(R.id.btnPhysicalGiftCard, 4);
    sViewsWithIds.put(R.id.tvRedeemGiftCard, 5);
  }

  /**
   * Root view from slot 0; within this class it is used only to clear its tag.
   */
  private final RelativeLayout rootLayout;

  private long mDirtyFlags = -1L;

  public GiftCardTypeBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private GiftCardTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[3]
        , (androidx.appcompat.widget.AppCompatButton) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[5]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Clears the plain tag mapBindings read from the root; setRootTag then links the root view to
    // this binding.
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
