/*
 * Binds the feedback screen layout. The public constructor maps the inflated view tree into a
 * 27-slot array, and the private one casts each slot to its view type, passes the views to
 * ProductListBinding and keeps the CoordinatorLayout root itself. The binding has no variables or
 * observed fields, so its only state is the dirty flag: invalidateAll sets it and asks for a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.foxtrotco.android.R;

public class FeedbackBinding extends ProductListBinding {

  /**
   * Null because the layout has no included layouts, so mapBindings resolves only the ids listed
   * below.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id in the layout to its slot in the bindings array; the slots run from 1 to 26,
   * which leaves slot 0 for the root view.
   */
  private static final SparseIntArray sViewsWithIds;
  /**
   * Nonzero means bindings are pending. This initializer runs after the super constructor returns
   * and before the constructor body, so the body's invalidateAll call replaces it with 1.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.linearLayout, 1);
    sViewsWithIds.put(R.id.rootView, 2);
    sViewsWithIds.put(R.id.titleText, 3);
    sViewsWithIds.put(R.id.dateTimeText, 4);
    sViewsWithIds.put(R.id.ratingRecycler, 5);
    sViewsWithIds.put(R.id.selectorConstraint, 6);
    sViewsWithIds.put(R.id.selectorTitleText, 7);
    sViewsWithIds.put(R.id.selectorSubtitleText, 8);
    sViewsWithIds.put(R.id.quickSelectTagsRecycler, 9);
    sViewsWithIds.put(R.id.selectorBarrier, 10);
    sViewsWithIds.put(R.id.contactSupportText, 11);
    sViewsWithIds.put(R.id.selectorSeparator, 12);
    sViewsWithIds.put(R.id.addFeedbackConstraint, 13);
    sViewsWithIds.put(R.id.addFeedbackText, 14);
    sViewsWithIds.put(R.id.feedbackMessage, 15);
    sViewsWithIds.put(R.id.addFeedbackArrowImage, 16);
    sViewsWithIds.put(R.id.extraFeedbackSeparator, 17);
    sViewsWithIds.put(R.id.orderDetailsConstraint, 18);
    sViewsWithIds.put(R.id.orderDetailsText, 19);
    sViewsWithIds.put(R.id.orderDetailsArrowImage, 20);
    sViewsWithIds.put(R.id.extraFeedbackBottomSeparator, 21);
    sViewsWithIds.put(R.id.startGuideline, 22);
    sViewsWithIds.put(R.id.endGuideline, 23);
    sViewsWithIds.put(R.id.submitRatingSeparator, 24);
    sViewsWithIds.put(R.id.submitRatingConstraint, 25);
    sViewsWithIds.put(R.id.addToOrderText, 26);
  }

  // views
  @NonNull private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;

  public FeedbackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 27 is the slot count: the 26 table entries plus the root at slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }

  private FeedbackBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
    // The 0 is the number of observed local fields, which is why onFieldChange has nothing to
    // handle. The casts follow the parent's parameter order rather than slot order, so slot 16 is
    // passed first and slot 3 last.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[23]
        , (android.view.View) bindings[21]
        , (android.view.View) bindings[17]
        , (android.widget.TextView) bindings[15]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ImageView) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
        , (androidx.constraintlayout.widget.Barrier) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.view.View) bindings[12]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (androidx.constraintlayout.widget.Guideline) bindings[22]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
        , (android.view.View) bindings[24]
        , (android.widget.TextView) bindings[3]
        );
    this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    // Clearing the tag removes the marker that mapBindings read. setRootTag then stores this
    // binding on the root so it can be looked up from the view later.
    this.coordinatorRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * No observable fields are registered, so no change ever counts as needing a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * With no variables there are no expressions to evaluate, so running only marks the binding
   * clean.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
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

    /**
     * Every variable id is reported as accepted, and the value is discarded.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
