/*
 * Binds the add-card layout by mapping a 13-slot view tree into the fields of AddressFormBinding,
 * with one included progress-bar binding nested at slot 1. Its dirty state has just two bits: one
 * is raised when the included binding reports a change, and one means a full rebind.
 * executeBindings clears both bits and then runs the included binding. The constructor ends with
 * invalidateAll, which schedules the first bind.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds no expressions of its own. Its work is keeping the included progress-bar binding in step
 * by forwarding pending state, invalidation, the lifecycle owner and execution to layoutProgressBarWithText.
 */
public class AddCardBinding extends AddressFormBinding  {

  /**
   * Tells mapBindings that the root in slot 0 includes layout_progress_bar_with_text and that its
   * binding goes in slot 1. Slots 2 to 12 come from sViewsWithIds, which makes 13 slots in all.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0, new String[] {"layout_progress_bar_with_text"}, new int[] {1}, new int[] {com.foxtrotco.android.R.layout.layout_progress_bar_with_text});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.foxtrotco.android.R.id.content_ll, 2);
    sViewsWithIds.put(com.foxtrotco.android.R.id.textInputLayoutCreditCardNumber, 3);
    sViewsWithIds.put(com.foxtrotco.android.R.id.etCreditCardNumber, 4);
    sViewsWithIds.put(com.foxtrotco.android.R.id.textInputLayoutCVC, 5);
    sViewsWithIds.put(com.foxtrotco.android.R.id.etCVC, 6);
    sViewsWithIds.put(com.foxtrotco.android.R.id.textInputLayoutExpiration, 7);
    sViewsWithIds.put(com.foxtrotco.android.R.id.etExpiration, 8);
    sViewsWithIds.put(com.foxtrotco.android.R.id.textInputLayoutZipCode, 9);
    sViewsWithIds.put(com.foxtrotco.android.R.id.etZipCode, 10);
    sViewsWithIds.put(com.foxtrotco.android.R.id.add_card_btn_container_ll, 11);
    sViewsWithIds.put(com.foxtrotco.android.R.id.btnAddCard, 12);
  }
  // dirty flag
  private long mDirtyFlags = -1L;

  public AddCardBinding(DataBindingComponent bindingComponent, View root) {
    // The 13 must be the highest slot, 12, plus one; otherwise the slot array would be too short
    // to hold btnAddCard.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private AddCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed local fields, and local field 0 is the included binding
    // handled in onFieldChange. Each cast index must match its slot in the static block, and the
    // root is slot 0.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[11]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatButton) bindings[12]
        , (android.widget.LinearLayout) bindings[2]
        , (com.google.android.material.textfield.TextInputEditText) bindings[6]
        , (com.google.android.material.textfield.TextInputEditText) bindings[4]
        , (com.google.android.material.textfield.TextInputEditText) bindings[8]
        , (com.google.android.material.textfield.TextInputEditText) bindings[10]
        , (com.welvilor.foxtrot.binding.ProgressBarWithTextBinding) bindings[1]
        , (com.google.android.material.textfield.TextInputLayout) bindings[5]
        , (com.google.android.material.textfield.TextInputLayout) bindings[3]
        , (com.google.android.material.textfield.TextInputLayout) bindings[7]
        , (com.google.android.material.textfield.TextInputLayout) bindings[9]
        );
    // Clears the binding tag that mapBindings used to find the root view.
    this.addNewCardRootView.setTag(null);
    // Makes this binding the container of the included one, so a rebind the child asks for is
    // routed through this binding.
    setContainedBinding(this.layoutProgressBarWithText);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work when this binding's own flags are set or when the included binding
    // still has work; the child is checked outside the lock.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (layoutProgressBarWithText.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags with the full-rebind bit 0x2 instead of ORing it in, and the child is
        // invalidated as well so both bind on the next pass.
        mDirtyFlags = 2;
    }
    layoutProgressBarWithText.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only local field 0, the included binding, is handled; any other id returns false and no
        // rebind follows.
        return onChangeProgressBarBinding((com.welvilor.foxtrot.binding.ProgressBarWithTextBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeProgressBarBinding(com.welvilor.foxtrot.binding.ProgressBarWithTextBinding ProgressBarBinding, int fieldId) {
    // Only field id 0 raises flag 0x1 and returns true, which asks for a rebind; any other field
    // id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so that LiveData used inside the included layout follows the
        // same lifecycle.
        this.layoutProgressBarWithText.setLifecycleOwner(lifecycleOwner);
    }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // The flags are cleared before the child runs because this binding has no expressions of
        // its own to set.
        mDirtyFlags = 0;
    }
    executeBindingsOn(this.layoutProgressBarWithText);
  }
  /* flag mapping
      flag 0 (0x1L): layoutProgressBarWithText
      flag 1 (0x2L): full rebind
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as set and stores none of them.
        return true;
    }
}
