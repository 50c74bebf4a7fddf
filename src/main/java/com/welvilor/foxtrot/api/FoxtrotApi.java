package com.welvilor.foxtrot.api;

import androidx.lifecycle.LiveData;

import com.welvilor.foxtrot.model.AccountModel;
import com.welvilor.foxtrot.model.ActiveOrderModel;
import com.welvilor.foxtrot.model.AddressMapping;
import com.welvilor.foxtrot.model.AddressesModel;
import com.welvilor.foxtrot.model.AisleModel;
import com.welvilor.foxtrot.model.BaseResponse;
import com.welvilor.foxtrot.model.CafePickupAislesModel;
import com.welvilor.foxtrot.model.CafePickupAllItemsModel;
import com.welvilor.foxtrot.model.CafePickupOrderHistoryModel;
import com.welvilor.foxtrot.model.CafePickupOrderSubmitResponseModel;
import com.welvilor.foxtrot.model.CafePickupPriceCheckModel;
import com.welvilor.foxtrot.model.CafePickupTimeEstimateModel;
import com.welvilor.foxtrot.model.CafeStoreAvailableModel;
import com.welvilor.foxtrot.model.CartModel;
import com.welvilor.foxtrot.model.ChangeStore;
import com.welvilor.foxtrot.model.ConciergeModel;
import com.welvilor.foxtrot.model.DeliveryWindow;
import com.welvilor.foxtrot.model.EventsModel;
import com.welvilor.foxtrot.model.FeedbackCheckModel;
import com.welvilor.foxtrot.model.FeedbackRatingModel;
import com.welvilor.foxtrot.model.FeedbackTagsModel;
import com.welvilor.foxtrot.model.GiftCardModel;
import com.welvilor.foxtrot.model.HomeResponse;
import com.welvilor.foxtrot.model.DranebexTokenResponse;
import com.welvilor.foxtrot.model.LoginResponse;
import com.welvilor.foxtrot.model.ModularCartDetachModel;
import com.welvilor.foxtrot.model.ModularCartModel;
import com.welvilor.foxtrot.model.NotificationDeviceModel;
import com.welvilor.foxtrot.model.OfferItemModel;
import com.welvilor.foxtrot.model.OffersModel;
import com.welvilor.foxtrot.model.OrderDetailsModel;
import com.welvilor.foxtrot.model.OrderHistoryResponse;
import com.welvilor.foxtrot.model.OrderStatusModel;
import com.welvilor.foxtrot.model.OrderSubmitResponse;
import com.welvilor.foxtrot.model.PaymentCardModel;
import com.welvilor.foxtrot.model.ProductGroupModel;
import com.welvilor.foxtrot.model.ProductModel;
import com.welvilor.foxtrot.model.RewardsModel;
import com.welvilor.foxtrot.model.ShopCategories;
import com.welvilor.foxtrot.model.ShopCategoryDetail;
import com.welvilor.foxtrot.model.ShopOtherWayModel;
import com.welvilor.foxtrot.model.ShopSearch;
import com.welvilor.foxtrot.model.StartUpAlert;
import com.welvilor.foxtrot.model.StoresModel;
import com.welvilor.foxtrot.model.SubmitFeedbackModel;
import com.welvilor.foxtrot.model.TipModel;
import com.welvilor.foxtrot.model.User;
import com.google.gson.JsonObject;

import n.a0.f_2;
import n.a0.o_2;
import n.a0.s;
import n.a0.t;

/**
 * REST API access points
 */

public interface FoxtrotApi {

    /**
     * Every call returns LiveData wrapping an ApiResponse. Path strings are used exactly as
     * written, including trailing slashes. Primitive int arguments can never be null, so a 0 is
     * passed on like any other id.
     */
    @o_2("v5/login/")
    LiveData<ApiResponse<LoginResponse>> login(@n.a0.a JsonObject params);

    @o_2("v5/users/")
    LiveData<ApiResponse<LoginResponse>> registerUser(@n.a0.a JsonObject params);

    /**
     * This path has no trailing slash, while patchUser and updateUser use "v5/users/{id}/".
     */
    @f_2("v5/users/{id}")
    LiveData<ApiResponse<LoginResponse>> getUser(@s("id") int id);

    /**
     * Cafe orders go to a v6 path, while createOrder uses "v5/orders-v2".
     */
    @o_2("v6/cafe-order/submit-order")
    LiveData<ApiResponse<CafePickupOrderSubmitResponseModel>> submitCafeOrder(@n.a0.a JsonObject body);

    @f_2("v5/inventory/explore")
    LiveData<ApiResponse<HomeResponse>> getExplore(@t("store_id") int store_id);

    /**
     * Shares its path and annotation with updateUser. The two differ only in body type: JsonObject
     * here, User there.
     */
    @n.a0.p("v5/users/{id}/")
    LiveData<ApiResponse<LoginResponse>> patchUser(@s("id") int id, @n.a0.a JsonObject body);

    @f_2("v5/inventory/other-ways-to-shop")
    LiveData<ApiResponse<ShopOtherWayModel>> getOtherWaysToShop();

    @f_2("v5/inventory/categories/")
    LiveData<ApiResponse<ShopCategories>> getCategories(@t("store_id") int store_id, @t("category_type") String category_type);

    /**
     * The v5 cart calls carry no cart id in the path. The v6 calls put cart_id in the path.
     */
    @o_2("v5/cart/")
    LiveData<ApiResponse<ModularCartModel>> createCartV5(@n.a0.a JsonObject body);

    @n.a0.p("v5/cart/")
    LiveData<ApiResponse<ModularCartModel>> updateCartV5(@n.a0.a JsonObject body);

    @f_2("v5/inventory/categories/{id}")
    LiveData<ApiResponse<ShopCategoryDetail>> getCategory(@s("id") int id,
                                                          @t("aisles") int aisles, @t("store_id") int store_id);

    @f_2("v5/inventory/aisles/{id}/")
    LiveData<ApiResponse<ProductGroupModel>> getAisleGroups(@s("id") int id,
                                                            @t("store_id") int store_id,
                                                            @t("groups") int groups);

    @f_2("v5/inventory/aisles/{id}")
    LiveData<ApiResponse<ProductGroupModel>> getAisle(@s("id") int id);

    @f_2("v5/inventory/aisles/notecards")
    LiveData<ApiResponse<ProductGroupModel>> getAisleNotecards(@t("store_id") int store_id);

    @f_2("v5/inventory/aisles/impulse-buys")
    LiveData<ApiResponse<ProductGroupModel>> getImpulseBuys(@t("store_id") int store_id);

    @f_2("v5/offers/{offer_id}")
    LiveData<ApiResponse<OfferItemModel>> getOffer(@s("offer_id") int offer_id, @t("region_id") int region_id, @t("store_id") int store_id);

    /**
     * cursor is a plain int, so a value is always supplied.
     */
    @f_2("v5/inventory/categories/{id}/items")
    LiveData<ApiResponse<CafePickupAllItemsModel>> getCategoryItems(@s("id") int id,
                                                                    @t("region_id") int region_id,
                                                                    @t("store_id") int store_id,
                                                                    @t("cursor") int cursor,
                                                                    @t("category_type") String category_type);

    @f_2("v5/inventory/aisles/{id}/items")
    LiveData<ApiResponse<AisleModel>> getAisleItems(@s("id") int id,
                                                    @t("region_id") int region_id,
                                                    @t("store_id") int store_id,
                                                    @t("category_type") String category_type);

    @f_2("v5/inventory/product/{id}/")
    LiveData<ApiResponse<ProductModel>> getProductDetail(@s("id") int id,
                                                         @t("store_id") int store_id,
                                                         @t("category_type") String category_type);

    @f_2("v5/search")
    LiveData<ApiResponse<ShopSearch>> search(@t("query") String query, @t("store_id") int store_id);

    @o_2("v5/cart/change-store")
    LiveData<ApiResponse<ChangeStore>> changeStore(@n.a0.a JsonObject body);

    @f_2("v5/users/{user_id}/active-orders")
    LiveData<ApiResponse<ActiveOrderModel>> getActiveOrders(@s("user_id") int userId);

    @o_2("v5/orders-v2")
    LiveData<ApiResponse<OrderSubmitResponse>> createOrder(@n.a0.a JsonObject params);

    @o_2("v5/orders/digital-gift-card")
    LiveData<ApiResponse<OrderSubmitResponse>> createDigitalGiftCard(@n.a0.a JsonObject params);

    /**
     * The v5 tip call returns CartModel, while setCartTip on the v6 path returns ModularCartModel.
     * The cart id is a String here, not an int.
     */
    @n.a0.n_2("v5/cart/{cartId}/tip")
    LiveData<ApiResponse<CartModel>> setTip(@s("cartId") String cartId, @n.a0.a JsonObject body);

    @n.a0.p("v5/users/{id}/")
    LiveData<ApiResponse<LoginResponse>> updateUser(@s("id") int id, @n.a0.a User body);

    @f_2("v5/cart/{cartId}/tip-options")
    LiveData<ApiResponse<TipModel>> getTipOptions(@s("cartId") String cartId);

    @f_2("v5/users/{id}/address")
    LiveData<ApiResponse<AddressesModel>> getAddresses(@s("id") int id);

    @o_2("v5/users/{id}/address")
    LiveData<ApiResponse<AddressesModel.AddressAddModel>> addAddress(@s("id") int id, @n.a0.a AddressesModel.AddressUpdate addressUpdate);

    @n.a0.p("v5/users/{id}/address/{address_id}")
    LiveData<ApiResponse<AddressesModel.AddressUpdateModel>> updateAddress(@s("id") int id, @s("address_id") int address_id, @n.a0.a AddressesModel.AddressUpdate addressUpdate);

    /**
     * Returns a raw JsonObject rather than a model type.
     */
    @n.a0.b_2("v5/users/{id}/address/{address_id}")
    LiveData<ApiResponse<JsonObject>> deleteAddress(@s("id") int id, @s("address_id") int address_id);

    @o_2("v5/users/{id}/address/default")
    LiveData<ApiResponse<BaseResponse>> setDefaultAddress(@s("id") int id, @n.a0.a JsonObject body);

    @f_2("v5/store-events")
    LiveData<ApiResponse<EventsModel>> getStoreEvents(@t("region_id") int region_id);

    @f_2("v5/offers")
    LiveData<ApiResponse<OffersModel>> getOffers(@t("region_id") int region_id,
                                                 @t("store_id") int store_id);

    @f_2("v5/orders/{order_id}/status")
    LiveData<ApiResponse<OrderStatusModel>> getOrderStatus(@s("order_id") String order_id);

    @f_2("v5/orders/{order_id}")
    LiveData<ApiResponse<OrderDetailsModel>> getOrder(@s("order_id") String order_id);

    @o_2("v5/users/password/reset/")
    LiveData<ApiResponse<BaseResponse>> resetPassword(@n.a0.a JsonObject body);

    @o_2("v5/users/{userId}/payment")
    LiveData<ApiResponse<PaymentCardModel>> addPayment(@s("userId") int userId, @n.a0.a JsonObject body);

    @f_2("v5/users/{userId}/payment")
    LiveData<ApiResponse<PaymentCardModel>> getPaymentMethods(@s("userId") int userId);

    /**
     * The payment token is placed in the path as a String.
     */
    @n.a0.b_2("v5/users/{userId}/payment/{token}")
    LiveData<ApiResponse<BaseResponse>> deletePayment(@s("userId") int userId, @s("token") String token);

    @o_2("v5/users/{userId}/payment/update-default")
    LiveData<ApiResponse<BaseResponse>> setDefaultPayment(@s("userId") int userId, @n.a0.a JsonObject params);

    /**
     * Shares its path with getOrderHistory, which sends extra query keys ("fullfilled",
     * "order_type") and parses a different response type.
     */
    @f_2("v5/users/order-history")
    LiveData<ApiResponse<OrderHistoryResponse>> getPastOrders(@t("user_id") int userId, @t("limit") int limit);

    @f_2("v5/users/tokens/dranebex")
    LiveData<ApiResponse<DranebexTokenResponse>> getDranebexToken();

    @f_2("v5/retail-stores")
    LiveData<ApiResponse<StoresModel>> getRetailStores(@t("region_id") int region_id);

    @f_2("v5/retail-stores/{store_id}")
    LiveData<ApiResponse<StoresModel.StoreModel>> getRetailStore(@s("store_id") int store_id);

    @f_2("v5/store/mapping/")
    LiveData<ApiResponse<AddressMapping>> getStoreMapping(@t("address") String address);

    @f_2("v5/users/{userId}/cart/")
    LiveData<ApiResponse<ModularCartModel>> getUserCart(@s("userId") int user_id);

    /**
     * The explicit form names method "DELETE" and sets hasBody = true because this request carries
     * a JSON body. detachPromoCode uses the same path and method but expects ModularCartModel.
     */
    @n.a0.h_2(path = "v5/orders/promo-code/detach", method = "DELETE", hasBody = true)
    LiveData<ApiResponse<ModularCartDetachModel>> detachPromoCodeResult(@n.a0.a JsonObject params);

    /**
     * attachPromoCode sends the same path and body and expects the same response type.
     */
    @o_2("v5/orders/promo-code/attach/")
    LiveData<ApiResponse<ModularCartModel>> attachPromoCodeToCart(@n.a0.a JsonObject params);

    @o_2("v5/contact/concierge")
    LiveData<ApiResponse<ConciergeModel>> contactConcierge(@n.a0.a JsonObject body);

    @f_2("v5/notifications/startup-alert")
    LiveData<ApiResponse<StartUpAlert>> getStartupAlert();

    @o_2("v5/feedback/howd-you-hear")
    LiveData<ApiResponse<SubmitFeedbackModel>> submitHearAboutUs(@n.a0.a JsonObject params);

    @n.a0.h_2(method = "DELETE", path = "v5/orders/promo-code/detach", hasBody = true)
    LiveData<ApiResponse<ModularCartModel>> detachPromoCode(@n.a0.a JsonObject params);

    @o_2("v5/orders/promo-code/attach/")
    LiveData<ApiResponse<ModularCartModel>> attachPromoCode(@n.a0.a JsonObject params);

    @o_2("v5/user/device")
    LiveData<ApiResponse<NotificationDeviceModel>> registerDevice(@n.a0.a JsonObject params);

    @n.a0.b_2("v5/user/device/{id}")
    LiveData<ApiResponse<BaseResponse>> removeDevice(@s("id") int payloadId);

    @f_2("v5/store/delivery-windows")
    LiveData<ApiResponse<DeliveryWindow>> getDeliveryWindows(@t("store_id") int storeId);

    @f_2("v6/inventory/categories/nav")
    LiveData<ApiResponse<CafePickupAislesModel>> getCategoryNav(@t("region_id") int region_id,
                                                                @t("category_id") int category_id,
                                                                @t("category_type") String category_type);

    /**
     * The query key "fullfilled" is sent spelled exactly as written.
     */
    @f_2("v5/users/order-history")
    LiveData<ApiResponse<CafePickupOrderHistoryModel>> getOrderHistory(
            @t("fullfilled") int fullfilled,
            @t("user_id") int user_id,
            @t("order_type") String order_type,
            @t("limit") int limit
    );

    /**
     * Unlike "v5/cart/", the v6 create path has no trailing slash.
     */
    @o_2("v6/cart")
    LiveData<ApiResponse<ModularCartModel>> createCart(@n.a0.a JsonObject params);

    @f_2("v6/cart/{cart_id}")
    LiveData<ApiResponse<ModularCartModel>> getCart(@s("cart_id") String cart_id);

    /**
     * Uses the same annotation as createCart, with the cart id added to the path.
     */
    @o_2("v6/cart/{cart_id}")
    LiveData<ApiResponse<ModularCartModel>> updateCart(@s("cart_id") String cart_id, @n.a0.a JsonObject body);

    /**
     * The body comes before cart_id here, the reverse of the other v6 cart calls.
     */
    @n.a0.p("v6/cart/{cart_id}/order-type")
    LiveData<ApiResponse<ModularCartModel>> updateOrderType(@n.a0.a JsonObject params, @s("cart_id") String cart_id);

    @f_2("v6/cart/{cart_id}/tip-options")
    LiveData<ApiResponse<TipModel>> getCartTipOptions(@s("cart_id") String cart_id);

    @n.a0.n_2("v6/cart/{cart_id}/tip")
    LiveData<ApiResponse<ModularCartModel>> setCartTip(@s("cart_id") String cart_id, @n.a0.a JsonObject body);

    @f_2("v6/store/{store_id}/cafe-pickup-estimate")
    LiveData<ApiResponse<CafePickupTimeEstimateModel>> getPickupEstimate(@s("store_id") int store_id);

    @f_2("/v6/store/{store_id}/status")
    LiveData<ApiResponse<CafeStoreAvailableModel>> getStoreStatus(@s("store_id") int store_id);

    @o_2("v6/cart/item/{product_id}/price-check")
    LiveData<ApiResponse<CafePickupPriceCheckModel>> checkPrice(@s("product_id") int product_id,
                                                                @n.a0.a JsonObject body);

    @o_2("v6/cart/{cart_id}/cart-item/{cart_item_id}/modifier")
    LiveData<ApiResponse<ModularCartModel>> updateCartItemModifier(@s("cart_id") String cart_id,
                                                                   @s("cart_item_id") int cart_item_id,
                                                                   @n.a0.a JsonObject body);

    /**
     * Removes one item, identified by an int cart_item_id within a String cart_id.
     */
    @n.a0.b_2("v6/cart/{cart_id}/cart-item/{cart_item_id}")
    LiveData<ApiResponse<ModularCartModel>> removeCartItem(@s("cart_id") String cart_id,
                                                           @s("cart_item_id") int cart_item_id);


    @o_2("v6/cart/{cart_id}/set-gift-status")
    LiveData<ApiResponse<ModularCartModel>> setCartGiftStatus(@s("cart_id") String cart_id,
                                                           @n.a0.a JsonObject body);

    @f_2("v6/orders/feedback/ratings")
    LiveData<ApiResponse<FeedbackRatingModel>> getFeedbackRatings();

    @f_2("v6/orders/feedback/ratings/{id}/tags")
    LiveData<ApiResponse<FeedbackTagsModel>> getFeedbackTags(@s("id") int id);

    @f_2("v6/orders/{order_id}/feedback-check")
    LiveData<ApiResponse<FeedbackCheckModel>> checkOrderFeedback(@s("order_id") String order_id);

    @o_2("v6/orders/{order_id}/submit-feedback")
    LiveData<ApiResponse<BaseResponse>> submitOrderFeedback(@s("order_id") String order_id, @n.a0.a JsonObject body);

    @o_2("v5/gift-cards/redeem")
    LiveData<ApiResponse<GiftCardModel>> redeemGiftCard(@n.a0.a JsonObject body);

    @f_2("v5/rewards/{user_id}")
    LiveData<ApiResponse<RewardsModel>> getRewards(@s("user_id") int user_id);

    @f_2("v5/users/{id}/account")
    LiveData<ApiResponse<AccountModel>> getAccountInfo(@s("id") int user_id);
}
