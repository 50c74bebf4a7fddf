/*
 * Binds the cart screen layout. A static table maps 78 view ids to slots 1–78, and the public
 * constructor has mapBindings fill an array from the view tree. The private constructor hands each
 * slot, cast to its view type, to CartBinding's constructor, and keeps slot 0 as the root
 * CoordinatorLayout. Slots 1 and 2 are wrapped by DeliveryAddressBinding.bind and
 * PickUpStoreBinding.bind instead of being passed raw. The layout declares no variables or
 * observed fields, so the dirty flag only tracks one pending rebind: invalidateAll sets it,
 * requestRebind schedules executeBindings, and executeBindings clears it without touching any
 * view.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.foxtrotco.android.R;

public class CartFragmentBinding extends CartBinding  {

    /**
     * Null because the layout declares no included layouts here; the two nested bindings for slots
     * 1 and 2 are built in the private constructor instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        includes = null;
        // Maps each view id to its slot in the array that mapBindings returns, and each slot
        // number must match the index the private constructor reads. For example,
        // R.id.btnStartShopping goes to 5, and bindings[5] is cast to AppCompatButton as the first
        // view argument. Slot 0 is absent from the map because the constructor reads the root from
        // it.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.delivery_address_bottom_sheet, 1);
        viewIdMap.put(R.id.pick_up_store_bottom_sheet, 2);
        viewIdMap.put(R.id.llEmptyBasket, 3);
        viewIdMap.put(R.id.ivEmptyBasket, 4);
        viewIdMap.put(R.id.btnStartShopping, 5);
        viewIdMap.put(R.id.rootView, 6);
        viewIdMap.put(R.id.svBasket, 7);
        viewIdMap.put(R.id.llBasket, 8);
        viewIdMap.put(R.id.tvDelivery, 9);
        viewIdMap.put(R.id.tvPickup, 10);
        viewIdMap.put(R.id.rlAddress, 11);
        viewIdMap.put(R.id.tvCurrentAddress, 12);
        viewIdMap.put(R.id.tvDeliveryTime, 13);
        viewIdMap.put(R.id.tvItemCount, 14);
        viewIdMap.put(R.id.rvCart, 15);
        viewIdMap.put(R.id.llRecommendedLayout, 16);
        viewIdMap.put(R.id.tvBundle, 17);
        viewIdMap.put(R.id.tvRecommendedProductDescription, 18);
        viewIdMap.put(R.id.llRecommendedProducts, 19);
        viewIdMap.put(R.id.llPerksRootView, 20);
        viewIdMap.put(R.id.llPerks, 21);
        viewIdMap.put(R.id.tvFoxtrotPerksLabel, 22);
        viewIdMap.put(R.id.tvDaysRemainingCart, 23);
        viewIdMap.put(R.id.pbPerksCart, 24);
        viewIdMap.put(R.id.llPerksBalance, 25);
        viewIdMap.put(R.id.tvBalanceCart, 26);
        viewIdMap.put(R.id.tvRewardsThresholdCart, 27);
        viewIdMap.put(R.id.giftingOptionsConstraint, 28);
        viewIdMap.put(R.id.llSendGiftText, 29);
        viewIdMap.put(R.id.tvSendAsGift, 30);
        viewIdMap.put(R.id.ivArrow, 31);
        viewIdMap.put(R.id.tagsConstraint, 32);
        viewIdMap.put(R.id.sendAsGiftLinear, 33);
        viewIdMap.put(R.id.sendAsGiftText, 34);
        viewIdMap.put(R.id.sendAsGiftCloseImage, 35);
        viewIdMap.put(R.id.giftWrappingLinear, 36);
        viewIdMap.put(R.id.tvGiftWrappingTagLabel, 37);
        viewIdMap.put(R.id.ivGIftWrappingTagClose, 38);
        viewIdMap.put(R.id.personalGiftCardLinear, 39);
        viewIdMap.put(R.id.tvPersonalGiftCardTagLabel, 40);
        viewIdMap.put(R.id.ivPersonalGiftCardTagClose, 41);
        viewIdMap.put(R.id.rlPromoCode, 42);
        viewIdMap.put(R.id.llPromoCodeText, 43);
        viewIdMap.put(R.id.tvPromoCode, 44);
        viewIdMap.put(R.id.llPromoCodeTagLayout, 45);
        viewIdMap.put(R.id.tvPromoCodeTagLabel, 46);
        viewIdMap.put(R.id.ivPromoCodeTagClose, 47);
        viewIdMap.put(R.id.subtotalPrice, 48);
        viewIdMap.put(R.id.rlPersonalCard, 49);
        viewIdMap.put(R.id.tvPersonalCardName, 50);
        viewIdMap.put(R.id.tvPersonalCardPrice, 51);
        viewIdMap.put(R.id.tvTaxPrice, 52);
        viewIdMap.put(R.id.rlGiftWrapping, 53);
        viewIdMap.put(R.id.tvGiftWrappingPrice, 54);
        viewIdMap.put(R.id.rlPerkMemberDiscount, 55);
        viewIdMap.put(R.id.tvPerksMemberDiscountLabel, 56);
        viewIdMap.put(R.id.view, 57);
        viewIdMap.put(R.id.tvDeliveryPerksMember, 58);
        viewIdMap.put(R.id.rlGiftWrappingPerksMember, 59);
        viewIdMap.put(R.id.tvGiftWrappingPricePerksMember, 60);
        viewIdMap.put(R.id.rlAllInDeliveryFee, 61);
        viewIdMap.put(R.id.tvDeliveryFee, 62);
        viewIdMap.put(R.id.tipAmountLayout, 63);
        viewIdMap.put(R.id.tipAmountText, 64);
        viewIdMap.put(R.id.rlPromoValue, 65);
        viewIdMap.put(R.id.tvPromoValuePrice, 66);
        viewIdMap.put(R.id.totalDiscounts, 67);
        viewIdMap.put(R.id.totalDiscountText, 68);
        viewIdMap.put(R.id.totalDiscountPrice, 69);
        viewIdMap.put(R.id.seeHowYouSaved, 70);
        viewIdMap.put(R.id.rlAccountCredit, 71);
        viewIdMap.put(R.id.tvAccountCreditValue, 72);
        viewIdMap.put(R.id.tvTotalPrice, 73);
        viewIdMap.put(R.id.llCheckoutLayout, 74);
        viewIdMap.put(R.id.llCheckOut, 75);
        viewIdMap.put(R.id.tvCartLabel, 76);
        viewIdMap.put(R.id.tvCartPrice, 77);
        viewIdMap.put(R.id.mViewBgCart, 78);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootCoordinator;

    public CartFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 79 is the array size: slot 0 for the root plus slots 1–78 from viewIdMap. Adding an id
        // to the map needs this count raised and the new slot passed on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 79, includes, viewIdMap));
    }
    private CartFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are matched by position, so each cast must match the type CartBinding's
        // constructor expects at that place, or construction fails with ClassCastException. The
        // leading 0 is the count of observed local fields, which is none here. When slot 1 or 2
        // holds no view, the nested binding is null. When slot 2 does hold a view,
        // PickUpStoreBinding.bind throws NullPointerException if that view lacks its own required
        // children.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , bindings[1] != null ? com.welvilor.foxtrot.binding.DeliveryAddressBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.LinearLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[75]
            , (android.widget.LinearLayout) bindings[74]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[29]
            , (android.view.View) bindings[78]
            , (android.widget.ProgressBar) bindings[24]
            , (android.widget.LinearLayout) bindings[39]
            , bindings[2] != null ? com.welvilor.foxtrot.binding.PickUpStoreBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.RelativeLayout) bindings[71]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[61]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[59]
            , (android.widget.RelativeLayout) bindings[55]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[65]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.emoji.widget.EmojiTextView) bindings[70]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[48]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[68]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[67]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[73]
            , (android.view.View) bindings[57]
            );
        // Slot 0 is the root CoordinatorLayout. Its tag is cleared, and setRootTag then attaches
        // this binding to root.
        this.rootCoordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootCoordinator.setTag(null);
        setRootTag(root);
        // Runs last so that the first scheduled rebind sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the instance lock, the same lock hasPendingBindings and
        // executeBindings take. Setting it before requestRebind means the scheduled pass finds
        // work pending.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A non-zero flag means invalidateAll ran since the last executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change ever marks
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending flag; no view is written in this pass.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variableId and stores nothing, so setting any variable leaves the
        // views unchanged.
        return true;
    }
}
