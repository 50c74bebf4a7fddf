/*
 * Binds a layout with a close icon and two button rows to ButtonsLayoutBinding. The public
 * constructor maps the view tree into a six-slot array. The private one passes the slots to the
 * superclass by position, with the root from slot 0 last. A dirty flag set at construction and by
 * invalidateAll and cleared by executeBindings drives hasPendingBindings.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.foxtrotco.android.R;

public class DateOfBirthBindingImpl extends ButtonsLayoutBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;


  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivClose, 1);
    sViewsWithIds.put(R.id.llShopOtherProduct, 2);
    sViewsWithIds.put(R.id.btnShopOtherProduct, 3);
    sViewsWithIds.put(R.id.llDateOfBirth, 4);
    sViewsWithIds.put(R.id.btnShowDatePickerDialog, 5);
  }

  private long mDirtyFlags = -1L;

  public DateOfBirthBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Six slots: the root at 0 and the five mapped ids at 1 to 5; a slot whose view is not found
    // stays null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DateOfBirthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[3]
        , (androidx.appcompat.widget.AppCompatButton) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        );
    // Uses the inherited rootLayout field, since this class declares no root field of its own.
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
      // The flag is read under the same lock that invalidateAll and executeBindings hold when they
      // write it.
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
