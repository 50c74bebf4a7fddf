/*
 * Starts the app's screens from one object. Each open method asks the target screen's intent
 * factory for an intent built with the navigator's own context, then launches it from the activity
 * passed in, so that activity is the one any result returns to. Launches made for a result pass a
 * fixed request code, which the calling activity must match in onActivityResult. Some launches
 * also set a window transition right after starting. The later one-line members only forward to
 * the open methods under the names callers use, and add no behaviour of their own.
 */
package com.welvilor.foxtrot.util

import android.content.Context

import com.welvilor.foxtrot.base.BaseActivity
import com.welvilor.foxtrot.model.AddressesModel
import com.welvilor.foxtrot.model.OrderStatusModel
import com.welvilor.foxtrot.model.ProductModel
import com.welvilor.foxtrot.model.RewardsModel
import com.welvilor.foxtrot.ui.address.AddressActivityList
import com.welvilor.foxtrot.ui.address.EditAddressActivity
import com.welvilor.foxtrot.ui.basket.BasketActivity
import com.welvilor.foxtrot.ui.billing.BillingActivity
import com.welvilor.foxtrot.ui.cafe_pickup.CafePickupActivity
import com.welvilor.foxtrot.ui.concierge.ConciergeActivity
import com.welvilor.foxtrot.ui.home.HomeActivity
import com.welvilor.foxtrot.ui.home.shop.SearchShopActivity
import com.welvilor.foxtrot.ui.onboarding.landing.LandingActivity
import com.welvilor.foxtrot.ui.onboarding.login.OneGoLoginActivity
import com.welvilor.foxtrot.ui.onboarding.resetpassword.ResetPasswordActivity
import com.welvilor.foxtrot.ui.onboarding.signup.AllSetActivity
import com.welvilor.foxtrot.ui.order_status.OrderStatusActivity
import com.welvilor.foxtrot.ui.order_status.PerksIntroductionActivity
import com.welvilor.foxtrot.ui.order_status.order_details.OrderDetailsActivity
import com.welvilor.foxtrot.ui.order_status.order_history.OrderHistoryActivity
import com.welvilor.foxtrot.ui.order_status.order_progress.OrderProgressActivity
import com.welvilor.foxtrot.ui.order_status.productInfo.ProductInfoActivity
import com.welvilor.foxtrot.ui.product.AgeRestrictionActivity
import com.welvilor.foxtrot.ui.product.DisplayProductActivity
import com.welvilor.foxtrot.ui.profile.ChangePasswordActivity
import com.welvilor.foxtrot.ui.profile.ProfileActivity
import com.welvilor.foxtrot.ui.referrals.ReferralsActivity
import com.welvilor.foxtrot.ui.support.SupportChatActivity
import com.welvilor.foxtrot.ui.support.SupportFAQActivity
import com.foxtrotco.android.R

/**
 * The context is kept for the object's whole life and used only to build intents; every launch
 * goes through the activity argument instead.
 */
class ActivityNavigator constructor(private var context: Context) {
    fun openSearchShop(activity: BaseActivity) {
        activity.startActivity(SearchShopActivity.createIntent(context))
    }

    fun openSupportChat(activity: BaseActivity, isFrom: String) {
        activity.startActivity(SupportChatActivity.createIntent(context, isFrom))
    }

    fun openSupportFaq(activity: BaseActivity, isFrom: String) {
        activity.startActivity(SupportFAQActivity.createIntent(context, isFrom))
    }

    fun openAddressList(activity: BaseActivity, isFrom: String) {
        // Launched for a result under request code 206, with isFrom handed to the list screen
        // exactly as given.
        activity.startActivityForResult(AddressActivityList.newIntent(context, isFrom), 206)
    }


    fun openAgeRestriction(activity: BaseActivity, resultCode: Int?) {
        // The nullable resultCode is forwarded as is inside the intent, and has nothing to do with
        // this launch's own request code, 200.
        activity.startActivityForResult(AgeRestrictionActivity.createIntent(context, resultCode), 200)
    }

    fun openAllSet(activity: BaseActivity) {
        activity.startActivity(AllSetActivity.createIntent(context))
    }

    fun openBasket(activity: BaseActivity, code: String) {
        // openOrderProgress and openOrderStatus also use request code 201, so the caller's
        // onActivityResult can't tell these three launches apart by their code alone.
        activity.startActivityForResult(BasketActivity.newIntent(context, code), 201)
        // overridePendingTransition must come right after startActivity to apply to this launch:
        // the new screen slides in from the right while the caller slides out to the left.
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    fun openBilling(activity: BaseActivity) {
        activity.startActivity(BillingActivity.createIntent(context))
    }

    fun openCafePickup(activity: BaseActivity, code: String) {
        activity.startActivity(CafePickupActivity.newIntent(context, code))
        // Unlike the basket, this screen enters with the slide-up pair of animations, and it
        // returns no result.
        activity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
    }

    fun openConcierge(activity: BaseActivity) {
        activity.startActivity(ConciergeActivity.createIntent(context))
    }

    fun openChangePassword(activity: BaseActivity) {
        activity.startActivity(ChangePasswordActivity.createIntent(context))
    }

    fun openDisplayProduct(
        activity: BaseActivity,
        assets: List<ProductModel.Assets>,
        position: Int
    ) {
        // Request code 72; position is passed unchanged as the starting index into assets, so it
        // must lie between 0 and assets.size - 1.
        activity.startActivityForResult(
            DisplayProductActivity.createIntent(context, assets, position),
            72
        )
    }

    fun openEditAddress(activity: BaseActivity, address: AddressesModel.Address? = null) {
        // With the default null address the edit screen gets no address to fill in; the launch
        // always uses request code 101.
        activity.startActivityForResult(
            EditAddressActivity.createIntent(context, address),
            101
        )
    }

    fun openHome(activity: BaseActivity) {
        activity.startActivity(HomeActivity.newIntent(context))
    }

    fun openLanding(activity: BaseActivity) {
        activity.startActivity(LandingActivity.createIntent(context))
    }

    fun openOneGoLoginWithEmail(activity: BaseActivity, email: String) {
        // Passes true as the login intent's second argument, the same as calling
        // openLogin(activity, true, email).
        activity.startActivity(OneGoLoginActivity.createIntent(context, true, email))
    }

    fun openLogin(activity: BaseActivity, isSignupSuccessFull: Boolean = false, email: String? = null) {
        // With the defaults, the login screen gets false and a null email.
        activity.startActivity(OneGoLoginActivity.createIntent(context, isSignupSuccessFull, email))
    }

    fun openOrderDetails(activity: BaseActivity, orderId: String) {
        activity.startActivity(OrderDetailsActivity.newIntent(context, orderId))
    }

    fun openOrderHistory(activity: BaseActivity, isFrom: String) {
        activity.startActivity(OrderHistoryActivity.createIntent(context, isFrom))
    }

    fun openOrderProgress(
        activity: BaseActivity,
        statusCode: Int,
        openPerksDialog: Boolean,
        fragmentName: String,
        isFromCafe: Boolean = false
    ) {
        activity.startActivityForResult(
            OrderProgressActivity.createIntent(context, statusCode, openPerksDialog, fragmentName, isFromCafe),
            201
        )
        // Passing 0 for both animations turns the transition off, so the progress screen appears
        // without any animation.
        activity.overridePendingTransition(0, 0)
    }

    fun openOrderStatus(
        activity: BaseActivity,
        statusCode: Int,
        order: OrderStatusModel.Order?,
        fragmentName: String,
        openOrderProgress: Boolean = false
    ) {
        // order may be null and is passed through unchanged; the request code is the shared 201.
        activity.startActivityForResult(
            OrderStatusActivity.createIntent(context, statusCode, order, fragmentName, openOrderProgress),
            201
        )
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    fun openPerks(activity: BaseActivity, rewards: RewardsModel.Rewards) {
        activity.startActivity(PerksIntroductionActivity.createIntent(context, rewards))
    }

    fun openProductInfo(activity: BaseActivity, productId: Int) {
        activity.startActivity(ProductInfoActivity.createIntent(context, productId))
    }

    fun openProfile(activity: BaseActivity) {
        activity.startActivity(ProfileActivity.getIntent(context))
    }

    fun openReferrals(activity: BaseActivity, isFrom: String) {
        activity.startActivity(ReferralsActivity.createIntent(context, isFrom))
    }

    fun openResetPassword(activity: BaseActivity, email: String) {
        activity.startActivity(ResetPasswordActivity.createIntent(context, email))
    }

    // The names the screens call, each starting the screen that fits its caller.
    fun navigateToHome(activity: BaseActivity) = openHome(activity)

    /** The launcher's way on for a user who isn't logged in: log in, sign up or browse the menu. */
    fun navigateToLogin(activity: BaseActivity) = openLanding(activity)

    /**
     * Leads to the all-set screen, while navigateAfterSignup below goes straight to home.
     */
    fun openAfterSignUp(activity: BaseActivity) = openAllSet(activity)

    fun navigateAfterSignup(activity: BaseActivity) = openHome(activity)

    /**
     * Reuses openOneGoLoginWithEmail, so the login screen gets true and the email used for the
     * reset.
     */
    fun navigateAfterPasswordReset(activity: BaseActivity, email: String) = openOneGoLoginWithEmail(activity, email)

    /** A signed-out user's way to log in or sign up. */
    fun openScreen(activity: BaseActivity) = openLanding(activity)

    /**
     * Calls openEditAddress without an address, so the edit screen receives null under request
     * code 101.
     */
    fun openAddAddress(activity: BaseActivity) = openEditAddress(activity)

    /**
     * Forwards to openDisplayProduct, so the gallery opens for a result under request code 72 at
     * the given position.
     */
    fun openImageGallery(activity: BaseActivity, imageList: List<ProductModel.Assets>, position: Int) =
        openDisplayProduct(activity, imageList, position)

    /** From the profile screen: its one way on is changing the password. */
    fun navigate(activity: BaseActivity) = openChangePassword(activity)

    /**
     * Launches through openOrderStatus, so it uses request code 201 and the slide-in-right
     * transition.
     */
    fun navigateToOrderDetails(
        activity: BaseActivity,
        statusCode: Int,
        order: OrderStatusModel.Order?,
        fragmentName: String,
        isFromCafePickup: Boolean
    ) = openOrderStatus(activity, statusCode, order, fragmentName, isFromCafePickup)
}
