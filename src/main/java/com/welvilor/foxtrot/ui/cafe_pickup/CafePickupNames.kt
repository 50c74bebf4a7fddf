/*
 * Gives the cafe pickup screens the names they read, each mapped onto the model field, binding
 * view or helper that holds that value. Most entries are plain getters that return the underlying
 * member unchanged. A few nullable lists and objects are turned into empty or placeholder values
 * so that callers need no null checks. The billing and fragment helpers pass their calls straight
 * through to BillingViewModel.postNonceResult and a FragmentManager transaction.
 */
package com.welvilor.foxtrot.ui.cafe_pickup

import android.widget.TextView
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welvilor.foxtrot.base.BaseActivity
import com.braintreepayments.api.models.PaymentMethodNonce
import com.foxtrotco.android.R
import com.welvilor.foxtrot.FoxtrotApp
import com.welvilor.foxtrot.base.BaseFragment
import com.welvilor.foxtrot.binding.BottomSheetCafePickupBinding
import com.welvilor.foxtrot.binding.CafePickupProductBinding
import com.welvilor.foxtrot.binding.CollapsingTabsBindingBase
import com.welvilor.foxtrot.binding.DialogCafePickupModifiersBinding
import com.welvilor.foxtrot.binding.TabsBinding
import com.welvilor.foxtrot.binding.CartLayoutBinding
import com.welvilor.foxtrot.binding.OfflineBinding
import com.welvilor.foxtrot.binding.OrderSummaryBinding3
import com.welvilor.foxtrot.binding.PickUpStoreBinding
import com.welvilor.foxtrot.binding.PickUpStoreBinding2
import com.welvilor.foxtrot.model.AddressMapping
import com.welvilor.foxtrot.model.AddressesModel
import com.welvilor.foxtrot.model.AisleModel
import com.welvilor.foxtrot.model.BaseResponse
import com.welvilor.foxtrot.model.CafePickupAislesModel
import com.welvilor.foxtrot.model.CafePickupTimeEstimateModel
import com.welvilor.foxtrot.model.ChangeStore
import com.welvilor.foxtrot.model.ModularCartModel
import com.welvilor.foxtrot.model.PaymentCardModel
import com.welvilor.foxtrot.model.ProductModel
import com.welvilor.foxtrot.model.RewardsModel
import com.welvilor.foxtrot.model.StoresModel
import com.welvilor.foxtrot.model.TipModel
import com.welvilor.foxtrot.model.User
import com.welvilor.foxtrot.ui.billing.BillingViewModel

/*
 * The names the cafe pickup screens read, joined to the members that hold those values.
 */

// Models
val BaseResponse.message: String? get() = errorText
val ModularCartModel.data: ModularCartModel.Cart get() = cart
val ModularCartModel.Cart.promo: Int? get() = promoApplied
val ModularCartModel.Cart.promoCode: String get() = promoName
val ModularCartModel.Cart.totalDiscount: Double get() = totalSavings
val ModularCartModel.Item.cartItemId: Int get() = id
val ModularCartModel.Item.productId: Int get() = foxtrotId
val ModularCartModel.ModifierItem.id: Int get() = foxtrotId
/**
 * When tip is null, each read builds a new placeholder Tip(null, false, null), so changes made to
 * it are lost on the next read.
 */
val TipModel.data: TipModel.Tip get() = tip ?: TipModel.Tip(null, false, null)
val TipModel.Tip.showCustomTip: Boolean get() = customTip
val TipModel.Tip.notice: String? get() = message
val TipModel.Options.isDefault: Boolean get() = selected
val RewardsModel.data: RewardsModel.Rewards? get() = rewards
val RewardsModel.Rewards.points: Double? get() = balance
val CafePickupTimeEstimateModel.Estimate.minTime: Int get() = start
val CafePickupTimeEstimateModel.Estimate.maxTime: Int get() = end
/**
 * A non-null storeList is returned as is, so edits reach the model. A null one yields a fresh
 * empty ArrayList on each read, and anything added to it is not kept.
 */
val StoresModel.data: ArrayList<StoresModel.StoreInfo> get() = storeList ?: ArrayList()
val StoresModel.StoreInfo.latitude: Double get() = lat
val StoresModel.StoreInfo.longitude: Double get() = lon
/**
 * The screens' address comes from address2.
 */
val AddressesModel.Address.address: String get() = address2
val AddressesModel.Address.cityId: Int? get() = region
val AddressMapping.cityId: Int? get() = regionId
/**
 * These coordinates are strings, while StoreInfo holds them as Doubles, so they must be parsed
 * before the two are compared.
 */
val AddressMapping.latitude: String? get() = lat
val AddressMapping.longitude: String? get() = lon
val ChangeStore.hasRemovedItems: Boolean get() = wereItemsRemoved
val User.email: String? get() = primaryEmail
/**
 * This flag is nullable, unlike TipModel.Options.isDefault, so callers must decide how to treat
 * null.
 */
val PaymentCardModel.Data.isDefault: Boolean? get() = default
val PaymentCardModel.Data.cardType: String? get() = type
/**
 * Cards are read from the shared FoxtrotApp.categoryList, so any code that writes that list
 * changes what this returns. It may also be null.
 */
val FoxtrotApp.FoxtrotAppCompanion.paymentCards: MutableList<PaymentCardModel.Data>? get() = FoxtrotApp.categoryList
/**
 * A null category list reads as an empty, read-only list.
 */
val CafePickupAislesModel.categories: List<CafePickupAislesModel.Category> get() = category ?: emptyList()
val AisleModel.Product.productId: Int get() = id
/**
 * Both limits are returned exactly as stored. Nothing here checks that the minimum is at most the
 * maximum.
 */
val ProductModel.ModifierGroup.requiredMinimum: Int get() = minimum
val ProductModel.ModifierGroup.maximumAllowed: Int get() = maximum
val ProductModel.Modifier.foxtrotId: Int get() = id
val ProductModel.Modifier.unitPrice: Double get() = price

// The billing view model posts Braintree results through postNonceResult.
fun BillingViewModel.onPaymentResult(nonce: PaymentMethodNonce? = null, error: Exception? = null) =
    postNonceResult(nonce, error)

/**
 * Gives outside helpers access to the fragment's prefUtils under the name the cafe pickup screens
 * use.
 */
fun BaseFragment.appPreferences() = prefUtils

/** Shows [fragment] in [containerId] in place of the current one, on the back stack under its class name. */
fun BaseActivity.replaceFragment(fragmentManager: FragmentManager, fragment: Fragment, @IdRes containerId: Int) =
    fragmentManager.beginTransaction()
        .replace(containerId, fragment, fragment.javaClass.name)
        .addToBackStack(fragment.javaClass.name)
        .commit()

// Bindings: the activity's included sheets under the names the activity reads
val BottomSheetCafePickupBinding.layoutCafeOffline: OfflineBinding get() = storesOfflineSheet
/**
 * The activity reaches its included sheets and containers through these names.
 */
val BottomSheetCafePickupBinding.layoutProgressBarWithText get() = progressBarSheet
val BottomSheetCafePickupBinding.coordinatorLayout get() = pickUpContainer
val BottomSheetCafePickupBinding.contentLayout get() = cafePickupContainer
/**
 * The offline sheet and the store list both use a view named closeImage, each in its own binding.
 */
val OfflineBinding.btnOfflineOk get() = closeImage
val PickUpStoreBinding.btnCloseStores get() = closeImage
val PickUpStoreBinding2.vpPickUpStore get() = pickUpStorePager
val PickUpStoreBinding2.tvCity get() = cityTextView
val PickUpStoreBinding2.llNoData get() = noDataLayout
val PickUpStoreBinding2.mapViewPickUpStore get() = mapView
val PickUpStoreBinding2.llSelectCity get() = citySelectorLayout
val CartLayoutBinding.layoutCafePickupHeader: OrderSummaryBinding3 get() = cafePickupHeader
val CartLayoutBinding.layoutItemProgress get() = cartItemProgress
val CartLayoutBinding.cartRecyclerView get() = cartItemsRecycler
val CartLayoutBinding.paymentMethodLayout get() = paymentCardConstraint
val CartLayoutBinding.changeStoreText get() = cartPickupLocationConstraint
/**
 * This view is looked up by id from the root on every read. If the layout has no such view, the
 * null result fails the non-null TextView type and throws.
 */
val CartLayoutBinding.promoCodeText: TextView get() = getRoot().findViewById(R.id.promoCodeText)
val CartLayoutBinding.totalDiscountText: TextView get() = getRoot().findViewById(R.id.totalDiscountText)
/**
 * The lookup starts at the header's own root, so the id must be inside the included header and not
 * elsewhere in the cart layout.
 */
val OrderSummaryBinding3.yourOrderTotalText: TextView get() = getRoot().findViewById(R.id.yourOrderTotalText)
/**
 * Only the name changes here; the underlying member is still coordinatorLayout.
 */
val CollapsingTabsBindingBase.mCoordinatorLayout get() = coordinatorLayout
val CafePickupProductBinding.rootLayout get() = coordinatorLayout
val CafePickupProductBinding.recyclerView get() = recyclerList
val DialogCafePickupModifiersBinding.modifierTitleText get() = titleText
val DialogCafePickupModifiersBinding.modifierRestrictionsText get() = restrictionsText
