/*
 * Maps the 76-slot checkout view tree into the fields of StoreSummaryBinding and binds no
 * expressions. There are no observed fields, no variables are kept, and executeBindings only
 * clears the dirty flag. Slot 0 is the outer root, kept in mRootView, and slot 1 is a second
 * CoordinatorLayout found by its binding tag. Slots 2 to 75 come from the id table, and slot 2 is
 * wrapped as its own DeliveryTimeBinding instead of being passed as a view. At run time the
 * sequence is construction, then invalidateAll, then an empty executeBindings on the next pass.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CheckoutBinding extends StoreSummaryBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Null because no binding layout is included by tag; the one nested binding, slot 2, is
    // created by calling DeliveryTimeBinding.bind in the constructor instead.
    sIncludes = null;
    // Each put maps a view id to the slot where mapBindings stores that view. Slots 0 and 1 have
    // no entry because they are found by tag, not by id.
    sViewsWithIds = new SparseIntArray();
    // Slot 2 is not handed over as a plain view. When mapBindings found it, the constructor wraps
    // it with DeliveryTimeBinding.bind; otherwise null is passed.
    sViewsWithIds.put(com.foxtrotco.android.R.id.delivery_window_bottom_sheet, 2);
    // Slot 3 is a CoordinatorLayout separate from both the root in slot 0 and the tagged layout in
    // slot 1.
    sViewsWithIds.put(com.foxtrotco.android.R.id.rootViewCheckOut, 3);
    // Slot 4 is cast to NestedScrollView, so the view with this id must be that type or a
    // subclass.
    sViewsWithIds.put(com.foxtrotco.android.R.id.nestedScrollViewCheckout, 4);
    sViewsWithIds.put(com.foxtrotco.android.R.id.llBasket, 5);
    sViewsWithIds.put(com.foxtrotco.android.R.id.rlDelivery, 6);
    // Slot 7 is cast to a Mapbox MapView in the constructor; a view of any other type here would
    // make that cast throw.
    sViewsWithIds.put(com.foxtrotco.android.R.id.mapView, 7);
    sViewsWithIds.put(com.foxtrotco.android.R.id.tvOrderType, 8);
    sViewsWithIds.put(com.foxtrotco.android.R.id.tvRecipientName, 9);
    sViewsWithIds.put(com.foxtrotco.android.R.id.tvAddress, 10);
    // Slots 11, 50, 52 and 56 are the four views cast to ConstraintLayout.
    sViewsWithIds.put(com.foxtrotco.android.R.id.tipConstraint, 11);
    sViewsWithIds.put(com.foxtrotco.android.R.id.courierTipText, 12);
    sViewsWithIds.put(com.foxtrotco.android.R.id.tipPriceText, 13);
    sViewsWithIds.put(com.foxtrotco.android.R.id.tipNoticeText, 14);
    // The tip buttons in slots 15 to 19 are all cast to TextView, so the views behind these ids
    // must be TextView or a subclass.
    sViewsWithIds.put(com.foxtrotco.android.R.id.noTipButton, 15);
    sViewsWithIds.put(com.foxtrotco.android.R.id.oneTipButton, 16);
    sViewsWithIds.put(com.foxtrotco.android.R.id.twoTipButton, 17);
    sViewsWithIds.put(com.foxtrotco.android.R.id.threeTipButton, 18);
    sViewsWithIds.put(com.foxtrotco.android.R.id.customTipButton, 19);
    sViewsWithIds.put(com.foxtrotco.android.R.id.tvDeliveryTimeLabel, 20);
    sViewsWithIds.put(com.foxtrotco.android.R.id.rlUnder60Minute, 21);
    sViewsWithIds.put(com.foxtrotco.android.R.id.ivTimer, 22);
    sViewsWithIds.put(com.foxtrotco.android.R.id.tvUnderOneHour, 23);
    sViewsWithIds.put(com.foxtrotco.android.R.id.tvDeliveryBefore, 24);
    sViewsWithIds.put(com.foxtrotco.android.R.id.rlScheduleForLater, 25);
    sViewsWithIds.put(com.foxtrotco.android.R.id.ivSchedule, 26);
    sViewsWithIds.put(com.foxtrotco.android.R.id.tvSchedule, 27);
    sViewsWithIds.put(com.foxtrotco.android.R.id.tvScheduleTime, 28);
    sViewsWithIds.put(com.foxtrotco.android.R.id.rlContactLessDelivery, 29);
    sViewsWithIds.put(com.foxtrotco.android.R.id.llContactLessDelivery, 30);
    // Slot 31 is cast to SwitchCompat.
    sViewsWithIds.put(com.foxtrotco.android.R.id.switchContactlessDelivery, 31);
    sViewsWithIds.put(com.foxtrotco.android.R.id.rlDeliveryInstruction, 32);
    sViewsWithIds.put(com.foxtrotco.android.R.id.llDeliveryInstruction, 33);
    sViewsWithIds.put(com.foxtrotco.android.R.id.tvDeliveryInstructionLabel, 34);
    sViewsWithIds.put(com.foxtrotco.android.R.id.ivArrow, 35);
    sViewsWithIds.put(com.foxtrotco.android.R.id.tvDeliveryInstruction, 36);
    sViewsWithIds.put(com.foxtrotco.android.R.id.rlRedeemGiftCard, 37);
    sViewsWithIds.put(com.foxtrotco.android.R.id.llPromoCodeText, 38);
    sViewsWithIds.put(com.foxtrotco.android.R.id.tvPromoCode, 39);
    sViewsWithIds.put(com.foxtrotco.android.R.id.rlAddPayment, 40);
    // Fourteen slots are cast to RelativeLayout: 6, 21, 25, 29, 32, 37, 40, 41, 46, 54, 60, 64, 66
    // and 68.
    sViewsWithIds.put(com.foxtrotco.android.R.id.rlPaymentCard, 41);
    sViewsWithIds.put(com.foxtrotco.android.R.id.ivPaymentCardImage, 42);
    sViewsWithIds.put(com.foxtrotco.android.R.id.tvPaymentCardNumber, 43);
    sViewsWithIds.put(com.foxtrotco.android.R.id.ivEditIcon, 44);
    sViewsWithIds.put(com.foxtrotco.android.R.id.tvSubTotalPriceCF, 45);
    sViewsWithIds.put(com.foxtrotco.android.R.id.rlPersonalCard, 46);
    sViewsWithIds.put(com.foxtrotco.android.R.id.tvPersonalCardName, 47);
    sViewsWithIds.put(com.foxtrotco.android.R.id.tvPersonalCardPrice, 48);
    sViewsWithIds.put(com.foxtrotco.android.R.id.tvTaxPriceCF, 49);
    sViewsWithIds.put(com.foxtrotco.android.R.id.deliveryFeeConstraint, 50);
    sViewsWithIds.put(com.foxtrotco.android.R.id.deliveryFeeAmountText, 51);
    sViewsWithIds.put(com.foxtrotco.android.R.id.tipAmountLayout, 52);
    sViewsWithIds.put(com.foxtrotco.android.R.id.tipAmountText, 53);
    sViewsWithIds.put(com.foxtrotco.android.R.id.rlGiftWrapping, 54);
    sViewsWithIds.put(com.foxtrotco.android.R.id.tvGiftWrappingPrice, 55);
    sViewsWithIds.put(com.foxtrotco.android.R.id.totalDiscounts, 56);
    sViewsWithIds.put(com.foxtrotco.android.R.id.totalDiscountText, 57);
    sViewsWithIds.put(com.foxtrotco.android.R.id.totalDiscountPrice, 58);
    // Slot 59 is cast to EmojiTextView, not to a plain TextView.
    sViewsWithIds.put(com.foxtrotco.android.R.id.seeHowYouSaved, 59);
    sViewsWithIds.put(com.foxtrotco.android.R.id.rlPerkMemberDiscount, 60);
    sViewsWithIds.put(com.foxtrotco.android.R.id.tvPerksMemberDiscountLabel, 61);
    // Slot 62 is passed to the superclass last of all, as a plain View.
    sViewsWithIds.put(com.foxtrotco.android.R.id.view, 62);
    sViewsWithIds.put(com.foxtrotco.android.R.id.tvDeliveryPerksMember, 63);
    sViewsWithIds.put(com.foxtrotco.android.R.id.rlGiftWrappingPerksMember, 64);
    sViewsWithIds.put(com.foxtrotco.android.R.id.tvGiftWrappingPricePerksMember, 65);
    sViewsWithIds.put(com.foxtrotco.android.R.id.rlPromoValueCheckout, 66);
    sViewsWithIds.put(com.foxtrotco.android.R.id.tvPromoValuePriceCF, 67);
    sViewsWithIds.put(com.foxtrotco.android.R.id.rlAccountCreditCF, 68);
    sViewsWithIds.put(com.foxtrotco.android.R.id.tvAccountCreditValueCF, 69);
    sViewsWithIds.put(com.foxtrotco.android.R.id.tvTotalPriceCF, 70);
    sViewsWithIds.put(com.foxtrotco.android.R.id.llOrder, 71);
    sViewsWithIds.put(com.foxtrotco.android.R.id.llOrderButton, 72);
    sViewsWithIds.put(com.foxtrotco.android.R.id.tvOrderLabel, 73);
    sViewsWithIds.put(com.foxtrotco.android.R.id.tvCartPrice, 74);
    // 75 is the highest slot, which is why mapBindings is asked for 76.
    sViewsWithIds.put(com.foxtrotco.android.R.id.mViewBgCheckOut, 75);
  }
  // views
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mRootView;
  // dirty flag
  private long mDirtyFlags = -1L;

  /**
   * Entry point for an inflated root. mapBindings walks the tree once and fills the slot array
   * that is passed to the private constructor.
   */
  public CheckoutBinding(DataBindingComponent bindingComponent, View root) {
    // 76 slots: 0 and 1 are found by tag and 2 to 75 by id. A smaller count would leave no room
    // for slot 75.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 76, sIncludes, sViewsWithIds));
  }
  private CheckoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observed local fields, which is why onFieldChange always returns false. The
    // arguments follow the superclass parameter order, not slot order, so moving a view to another
    // slot means changing its index both here and in the static block.
    super(bindingComponent, root, 0
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[51]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
        , (null != bindings[2] ? com.welvilor.foxtrot.binding.DeliveryTimeBinding.bind((android.view.View) bindings[2]) : null)
        , (android.widget.ImageView) bindings[35]
        , (android.widget.ImageView) bindings[44]
        , (android.widget.ImageView) bindings[42]
        , (android.widget.ImageView) bindings[26]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[30]
        , (android.widget.LinearLayout) bindings[33]
        , (android.widget.LinearLayout) bindings[71]
        , (android.widget.LinearLayout) bindings[72]
        , (android.widget.LinearLayout) bindings[38]
        , (android.view.View) bindings[75]
        , (com.mapbox.mapboxsdk.maps.MapView) bindings[7]
        , (androidx.core.widget.NestedScrollView) bindings[4]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.RelativeLayout) bindings[68]
        , (android.widget.RelativeLayout) bindings[40]
        , (android.widget.RelativeLayout) bindings[29]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[32]
        , (android.widget.RelativeLayout) bindings[54]
        , (android.widget.RelativeLayout) bindings[64]
        , (android.widget.RelativeLayout) bindings[41]
        , (android.widget.RelativeLayout) bindings[60]
        , (android.widget.RelativeLayout) bindings[46]
        , (android.widget.RelativeLayout) bindings[66]
        , (android.widget.RelativeLayout) bindings[37]
        , (android.widget.RelativeLayout) bindings[25]
        , (android.widget.RelativeLayout) bindings[21]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
        , (androidx.emoji.widget.EmojiTextView) bindings[59]
        , (androidx.appcompat.widget.SwitchCompat) bindings[31]
        , (android.widget.TextView) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
        , (android.widget.TextView) bindings[53]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[58]
        , (android.widget.TextView) bindings[57]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
        , (android.widget.TextView) bindings[69]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[74]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[36]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[63]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[55]
        , (android.widget.TextView) bindings[65]
        , (android.widget.TextView) bindings[73]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[43]
        , (android.widget.TextView) bindings[61]
        , (android.widget.TextView) bindings[47]
        , (android.widget.TextView) bindings[48]
        , (android.widget.TextView) bindings[39]
        , (android.widget.TextView) bindings[67]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[45]
        , (android.widget.TextView) bindings[49]
        , (android.widget.TextView) bindings[70]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[17]
        , (android.view.View) bindings[62]
        );
    // Clears the binding tag that mapBindings used to find slot 1; mRootView has its tag cleared
    // the same way just below.
    this.rootCoordinator.setTag(null);
    // Slot 0 is the root itself. It is kept in this class because the superclass arguments begin
    // at slot 1.
    this.mRootView = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mRootView.setTag(null);
    // Stores this binding on the root view so the library can later find the binding from that
    // view.
    setRootTag(root);
    // Sets the full-rebind flag and schedules the first executeBindings, which binds nothing.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true from construction (flag -1, then 0x1) until executeBindings runs, and false
    // afterwards; only another invalidateAll sets the flag again.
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
          // Overwrites the flags rather than ORing; 0x1, full rebind, is the only flag this class
          // defines.
          mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed local fields, no change can mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Nothing is bound here, so clearing the flag is all a rebind does.
        mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): full rebind
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as set and keeps none of them.
        return true;
    }
}
