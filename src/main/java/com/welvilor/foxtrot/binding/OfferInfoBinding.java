/*
 * Binds the offer information layout, a ScrollView of question titles, descriptions, perks texts,
 * separators and guidelines. The public constructor maps the view tree into a 34-slot array, and
 * the private one casts the slots, passes them to ProductSpecsBinding and keeps the ScrollView
 * root itself. With no variables or observed fields, the only state is the dirty flag, which
 * invalidateAll sets, executeBindings clears and hasPendingBindings reads.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvilor.foxtrot.util.UnderlinedTextView;
import com.foxtrotco.android.R;

public class OfferInfoBinding extends ProductSpecsBinding {
  /**
   * Null because the layout includes no other layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Gives each view id its slot, from 1 through 33; slot 0 is kept for the root view.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.how_it_works_image, 1);
    sViewsWithIds.put(R.id.how_it_works_title, 2);
    sViewsWithIds.put(R.id.offerDescription, 3);
    sViewsWithIds.put(R.id.separator1, 4);
    sViewsWithIds.put(R.id.offer_what_are_offers_title, 5);
    sViewsWithIds.put(R.id.offer_what_are_offers_description, 6);
    sViewsWithIds.put(R.id.separator2, 7);
    sViewsWithIds.put(R.id.offer_how_do_i_redeem_title, 8);
    sViewsWithIds.put(R.id.offer_how_do_i_redeem_description, 9);
    sViewsWithIds.put(R.id.separator3, 10);
    sViewsWithIds.put(R.id.offer_how_long_do_offers_last_title, 11);
    sViewsWithIds.put(R.id.offer_how_long_do_offers_last_description, 12);
    sViewsWithIds.put(R.id.separator4, 13);
    sViewsWithIds.put(R.id.offer_can_i_redeem_title, 14);
    sViewsWithIds.put(R.id.offer_can_i_redeem_description, 15);
    sViewsWithIds.put(R.id.separator5, 16);
    sViewsWithIds.put(R.id.offer_how_do_i_pay_title, 17);
    sViewsWithIds.put(R.id.offer_how_do_i_pay_description, 18);
    sViewsWithIds.put(R.id.separator6, 19);
    sViewsWithIds.put(R.id.offer_what_are_perks_title, 20);
    sViewsWithIds.put(R.id.offer_what_are_perks_description, 21);
    sViewsWithIds.put(R.id.offer_what_are_perks_perks, 22);
    sViewsWithIds.put(R.id.separator7, 23);
    sViewsWithIds.put(R.id.offer_what_are_the_rewards_title, 24);
    sViewsWithIds.put(R.id.offer_what_are_the_rewards_description, 25);
    sViewsWithIds.put(R.id.offer_what_are_the_rewards_perks, 26);
    sViewsWithIds.put(R.id.separator8, 27);
    sViewsWithIds.put(R.id.offer_how_do_i_know_title, 28);
    sViewsWithIds.put(R.id.offer_how_do_i_know_description, 29);
    sViewsWithIds.put(R.id.offer_how_do_i_know_perks, 30);
    sViewsWithIds.put(R.id.separator9, 31);
    sViewsWithIds.put(R.id.start_guideline, 32);
    sViewsWithIds.put(R.id.end_guideline, 33);
  }

  // views
  @NonNull
  private final android.widget.ScrollView mRoot;

  public OfferInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 34 slots cover the 33 table entries plus the root at slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
  }

  private OfferInfoBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the parent constructor's parameter order rather than slot order: the end
    // guideline at slot 33 is passed first and the start guideline at slot 32 last. Slots 22, 26
    // and 30 must be UnderlinedTextView instances, or their casts fail.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[33]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[29]
        , (UnderlinedTextView) bindings[30]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[21]
        , (UnderlinedTextView) bindings[22]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[25]
        , (UnderlinedTextView) bindings[26]
        , (android.widget.TextView) bindings[24]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[13]
        , (android.view.View) bindings[16]
        , (android.view.View) bindings[19]
        , (android.view.View) bindings[23]
        , (android.view.View) bindings[27]
        , (android.view.View) bindings[31]
        , (androidx.constraintlayout.widget.Guideline) bindings[32]
        );
    this.mRoot = (android.widget.ScrollView) bindings[0];
    // Clearing the root's tag drops the marker used while mapping. setRootTag then attaches this
    // binding to the root view so it can be retrieved from it.
    this.mRoot.setTag(null);
    setRootTag(root);
    // The mDirtyFlags initializer runs after the super constructor returns and before this body,
    // even though the field is declared further down. This call therefore leaves the flag at 1 and
    // queues a first rebind.
    invalidateAll();
  }

  /**
   * No fields are observed, so no change ever schedules a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * There is nothing to evaluate, so only the flag is reset, which makes hasPendingBindings return
   * false.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = -1L;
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

    /**
     * Every variable id is reported as set, and the value is ignored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
