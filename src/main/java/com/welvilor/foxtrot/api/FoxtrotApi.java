/*
 * Declares the app's HTTP endpoints for Retrofit: each method maps to one request whose path,
 * query and body come from its annotated parameters, and whose reply arrives as a LiveData holding
 * an ApiResponse around the decoded model. Paths are relative to the Retrofit base URL and carry a
 * v5 or v6 prefix, with carts, orders and inventory appearing under both. Several methods share a
 * URL but differ in HTTP method, body type or expected model, so picking the right one matters.
 * Retrofit can only build these methods if a call adapter producing LiveData of ApiResponse is
 * registered with it.
 */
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

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * REST API access points
 */

public interface FoxtrotApi {

    /**
     * The body is a free-form Gson JsonObject, so whoever builds it decides which fields are sent;
     * login and registerUser both decode into LoginResponse.
     */
    @POST("v5/login/")
    LiveData<ApiResponse<LoginResponse>> login(@Body JsonObject params);

    @POST("v5/users/")
    LiveData<ApiResponse<LoginResponse>> registerUser(@Body JsonObject params);

    /**
     * No trailing slash here, while patchUser and updateUser use v5/users/{id}/; Retrofit sends
     * the path as written, so these are two distinct URLs.
     */
    @GET("v5/users/{id}")
    LiveData<ApiResponse<LoginResponse>> getUser(@Path("id") int id);

    @POST("v6/cafe-order/submit-order")
    LiveData<ApiResponse<CafePickupOrderSubmitResponseModel>> submitCafeOrder(@Body JsonObject body);

    /**
     * Int query values are always sent because a primitive cannot be null; a store_id of 0 still
     * goes out as store_id=0.
     */
    @GET("v5/inventory/explore")
    LiveData<ApiResponse<HomeResponse>> getExplore(@Query("store_id") int store_id);

    /**
     * Same PUT URL as updateUser, but the body is a hand-built JsonObject rather than a serialized
     * User, so only the fields put into it are sent.
     */
    @PUT("v5/users/{id}/")
    LiveData<ApiResponse<LoginResponse>> patchUser(@Path("id") int id, @Body JsonObject body);

    @GET("v5/inventory/other-ways-to-shop")
    LiveData<ApiResponse<ShopOtherWayModel>> getOtherWaysToShop();

    /**
     * Retrofit leaves a null category_type out of the query string, while store_id is always
     * present.
     */
    @GET("v5/inventory/categories/")
    LiveData<ApiResponse<ShopCategories>> getCategories(@Query("store_id") int store_id, @Query("category_type") String category_type);

    /**
     * The v5 cart URL has no cart id in it, unlike the v6 calls below that put cart_id in the
     * path; create uses POST and update uses PUT on the same URL.
     */
    @POST("v5/cart/")
    LiveData<ApiResponse<ModularCartModel>> createCartV5(@Body JsonObject body);

    @PUT("v5/cart/")
    LiveData<ApiResponse<ModularCartModel>> updateCartV5(@Body JsonObject body);

    /**
     * Query values are appended in parameter order; with id=12, aisles=1 and store_id=3 the
     * request is v5/inventory/categories/12?aisles=1&store_id=3.
     */
    @GET("v5/inventory/categories/{id}")
    LiveData<ApiResponse<ShopCategoryDetail>> getCategory(@Path("id") int id,
                                                          @Query("aisles") int aisles, @Query("store_id") int store_id);

    /**
     * Ends with a slash and sends store_id and groups, whereas getAisle below requests
     * v5/inventory/aisles/{id} with no slash and no query values.
     */
    @GET("v5/inventory/aisles/{id}/")
    LiveData<ApiResponse<ProductGroupModel>> getAisleGroups(@Path("id") int id,
                                                            @Query("store_id") int store_id,
                                                            @Query("groups") int groups);

    @GET("v5/inventory/aisles/{id}")
    LiveData<ApiResponse<ProductGroupModel>> getAisle(@Path("id") int id);

    /**
     * notecards and impulse-buys are fixed segments after aisles/, so they are separate URLs from
     * the aisles/{id} routes.
     */
    @GET("v5/inventory/aisles/notecards")
    LiveData<ApiResponse<ProductGroupModel>> getAisleNotecards(@Query("store_id") int store_id);

    @GET("v5/inventory/aisles/impulse-buys")
    LiveData<ApiResponse<ProductGroupModel>> getImpulseBuys(@Query("store_id") int store_id);

    @GET("v5/offers/{offer_id}")
    LiveData<ApiResponse<OfferItemModel>> getOffer(@Path("offer_id") int offer_id, @Query("region_id") int region_id, @Query("store_id") int store_id);

    /**
     * cursor is an int and is sent on every call; with id=5, region_id=1, store_id=3, cursor=0 and
     * a null category_type the query is region_id=1&store_id=3&cursor=0.
     */
    @GET("v5/inventory/categories/{id}/items")
    LiveData<ApiResponse<CafePickupAllItemsModel>> getCategoryItems(@Path("id") int id,
                                                                    @Query("region_id") int region_id,
                                                                    @Query("store_id") int store_id,
                                                                    @Query("cursor") int cursor,
                                                                    @Query("category_type") String category_type);

    @GET("v5/inventory/aisles/{id}/items")
    LiveData<ApiResponse<AisleModel>> getAisleItems(@Path("id") int id,
                                                    @Query("region_id") int region_id,
                                                    @Query("store_id") int store_id,
                                                    @Query("category_type") String category_type);

    @GET("v5/inventory/product/{id}/")
    LiveData<ApiResponse<ProductModel>> getProductDetail(@Path("id") int id,
                                                         @Query("store_id") int store_id,
                                                         @Query("category_type") String category_type);

    /**
     * Retrofit URL-encodes the search text, so spaces or an & in it cannot split or break the
     * query string.
     */
    @GET("v5/search")
    LiveData<ApiResponse<ShopSearch>> search(@Query("query") String query, @Query("store_id") int store_id);

    @POST("v5/cart/change-store")
    LiveData<ApiResponse<ChangeStore>> changeStore(@Body JsonObject body);

    @GET("v5/users/{user_id}/active-orders")
    LiveData<ApiResponse<ActiveOrderModel>> getActiveOrders(@Path("user_id") int userId);

    /**
     * Regular orders go to orders-v2 while digital gift cards have their own route; both decode
     * into OrderSubmitResponse.
     */
    @POST("v5/orders-v2")
    LiveData<ApiResponse<OrderSubmitResponse>> createOrder(@Body JsonObject params);

    @POST("v5/orders/digital-gift-card")
    LiveData<ApiResponse<OrderSubmitResponse>> createDigitalGiftCard(@Body JsonObject params);

    /**
     * This v5 tip call decodes into CartModel, whereas setCartTip on the v6 route decodes into
     * ModularCartModel; the cartId String is percent-encoded, so a slash in it stays inside one
     * path segment.
     */
    @PATCH("v5/cart/{cartId}/tip")
    LiveData<ApiResponse<CartModel>> setTip(@Path("cartId") String cartId, @Body JsonObject body);

    /**
     * The User object is written to JSON by Retrofit's registered converter, so the body holds
     * whatever fields that converter writes from it.
     */
    @PUT("v5/users/{id}/")
    LiveData<ApiResponse<LoginResponse>> updateUser(@Path("id") int id, @Body User body);

    @GET("v5/cart/{cartId}/tip-options")
    LiveData<ApiResponse<TipModel>> getTipOptions(@Path("cartId") String cartId);

    @GET("v5/users/{id}/address")
    LiveData<ApiResponse<AddressesModel>> getAddresses(@Path("id") int id);

    /**
     * Add, update and delete all sit under the user id; update and delete also take address_id,
     * and delete decodes into a raw JsonObject instead of a model.
     */
    @POST("v5/users/{id}/address")
    LiveData<ApiResponse<AddressesModel.AddressAddModel>> addAddress(@Path("id") int id, @Body AddressesModel.AddressUpdate addressUpdate);

    @PUT("v5/users/{id}/address/{address_id}")
    LiveData<ApiResponse<AddressesModel.AddressUpdateModel>> updateAddress(@Path("id") int id, @Path("address_id") int address_id, @Body AddressesModel.AddressUpdate addressUpdate);

    @DELETE("v5/users/{id}/address/{address_id}")
    LiveData<ApiResponse<JsonObject>> deleteAddress(@Path("id") int id, @Path("address_id") int address_id);

    /**
     * default is a fixed segment, so this URL is distinct from the address/{address_id} routes.
     */
    @POST("v5/users/{id}/address/default")
    LiveData<ApiResponse<BaseResponse>> setDefaultAddress(@Path("id") int id, @Body JsonObject body);

    @GET("v5/store-events")
    LiveData<ApiResponse<EventsModel>> getStoreEvents(@Query("region_id") int region_id);

    @GET("v5/offers")
    LiveData<ApiResponse<OffersModel>> getOffers(@Query("region_id") int region_id,
                                                 @Query("store_id") int store_id);

    @GET("v5/orders/{order_id}/status")
    LiveData<ApiResponse<OrderStatusModel>> getOrderStatus(@Path("order_id") String order_id);

    @GET("v5/orders/{order_id}")
    LiveData<ApiResponse<OrderDetailsModel>> getOrder(@Path("order_id") String order_id);

    @POST("v5/users/password/reset/")
    LiveData<ApiResponse<BaseResponse>> resetPassword(@Body JsonObject body);

    @POST("v5/users/{userId}/payment")
    LiveData<ApiResponse<PaymentCardModel>> addPayment(@Path("userId") int userId, @Body JsonObject body);

    @GET("v5/users/{userId}/payment")
    LiveData<ApiResponse<PaymentCardModel>> getPaymentMethods(@Path("userId") int userId);

    /**
     * The card token is a String path value and is percent-encoded, so a token containing a slash
     * stays one segment.
     */
    @DELETE("v5/users/{userId}/payment/{token}")
    LiveData<ApiResponse<BaseResponse>> deletePayment(@Path("userId") int userId, @Path("token") String token);

    @POST("v5/users/{userId}/payment/update-default")
    LiveData<ApiResponse<BaseResponse>> setDefaultPayment(@Path("userId") int userId, @Body JsonObject params);

    /**
     * Same URL as getOrderHistory below; this variant sends only user_id and limit and decodes
     * into OrderHistoryResponse.
     */
    @GET("v5/users/order-history")
    LiveData<ApiResponse<OrderHistoryResponse>> getPastOrders(@Query("user_id") int userId, @Query("limit") int limit);

    @GET("v5/users/tokens/dranebex")
    LiveData<ApiResponse<DranebexTokenResponse>> getDranebexToken();

    @GET("v5/retail-stores")
    LiveData<ApiResponse<StoresModel>> getRetailStores(@Query("region_id") int region_id);

    @GET("v5/retail-stores/{store_id}")
    LiveData<ApiResponse<StoresModel.StoreModel>> getRetailStore(@Path("store_id") int store_id);

    /**
     * The whole address text travels as one encoded query value.
     */
    @GET("v5/store/mapping/")
    LiveData<ApiResponse<AddressMapping>> getStoreMapping(@Query("address") String address);

    @GET("v5/users/{userId}/cart/")
    LiveData<ApiResponse<ModularCartModel>> getUserCart(@Path("userId") int user_id);

    @HTTP(path = "v5/orders/promo-code/detach", method = "DELETE", hasBody = true)
    LiveData<ApiResponse<ModularCartDetachModel>> detachPromoCodeResult(@Body JsonObject params);

    /**
     * attachPromoCode below sends the identical request; both decode into ModularCartModel.
     */
    @POST("v5/orders/promo-code/attach/")
    LiveData<ApiResponse<ModularCartModel>> attachPromoCodeToCart(@Body JsonObject params);

    @POST("v5/contact/concierge")
    LiveData<ApiResponse<ConciergeModel>> contactConcierge(@Body JsonObject body);

    @GET("v5/notifications/startup-alert")
    LiveData<ApiResponse<StartUpAlert>> getStartupAlert();

    @POST("v5/feedback/howd-you-hear")
    LiveData<ApiResponse<SubmitFeedbackModel>> submitHearAboutUs(@Body JsonObject params);

    @HTTP(method = "DELETE", path = "v5/orders/promo-code/detach", hasBody = true)
    LiveData<ApiResponse<ModularCartModel>> detachPromoCode(@Body JsonObject params);

    @POST("v5/orders/promo-code/attach/")
    LiveData<ApiResponse<ModularCartModel>> attachPromoCode(@Body JsonObject params);

    @POST("v5/user/device")
    LiveData<ApiResponse<NotificationDeviceModel>> registerDevice(@Body JsonObject params);

    @DELETE("v5/user/device/{id}")
    LiveData<ApiResponse<BaseResponse>> removeDevice(@Path("id") int payloadId);

    @GET("v5/store/delivery-windows")
    LiveData<ApiResponse<DeliveryWindow>> getDeliveryWindows(@Query("store_id") int storeId);

    /**
     * Both ints are always sent, and category_type is dropped from the query when it is null.
     */
    @GET("v6/inventory/categories/nav")
    LiveData<ApiResponse<CafePickupAislesModel>> getCategoryNav(@Query("region_id") int region_id,
                                                                @Query("category_id") int category_id,
                                                                @Query("category_type") String category_type);

    /**
     * fullfilled is spelled as the server parameter here; with fullfilled=1, user_id=7, order_type
     * "cafe" and limit=10 the query becomes fullfilled=1&user_id=7&order_type=cafe&limit=10.
     */
    @GET("v5/users/order-history")
    LiveData<ApiResponse<CafePickupOrderHistoryModel>> getOrderHistory(
            @Query("fullfilled") int fullfilled,
            @Query("user_id") int user_id,
            @Query("order_type") String order_type,
            @Query("limit") int limit
    );

    @POST("v6/cart")
    LiveData<ApiResponse<ModularCartModel>> createCart(@Body JsonObject params);

    @GET("v6/cart/{cart_id}")
    LiveData<ApiResponse<ModularCartModel>> getCart(@Path("cart_id") String cart_id);

    /**
     * The v6 update is a POST to cart/{cart_id}, not a PUT to a bare cart URL like updateCartV5.
     */
    @POST("v6/cart/{cart_id}")
    LiveData<ApiResponse<ModularCartModel>> updateCart(@Path("cart_id") String cart_id, @Body JsonObject body);

    /**
     * The body parameter comes before the path parameter; Retrofit binds each parameter by its
     * annotation, so their order does not change the request.
     */
    @PUT("v6/cart/{cart_id}/order-type")
    LiveData<ApiResponse<ModularCartModel>> updateOrderType(@Body JsonObject params, @Path("cart_id") String cart_id);

    @GET("v6/cart/{cart_id}/tip-options")
    LiveData<ApiResponse<TipModel>> getCartTipOptions(@Path("cart_id") String cart_id);

    @PATCH("v6/cart/{cart_id}/tip")
    LiveData<ApiResponse<ModularCartModel>> setCartTip(@Path("cart_id") String cart_id, @Body JsonObject body);

    @GET("v6/store/{store_id}/cafe-pickup-estimate")
    LiveData<ApiResponse<CafePickupTimeEstimateModel>> getPickupEstimate(@Path("store_id") int store_id);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segments of the base URL; every other endpoint here is relative.
     */
    @GET("/v6/store/{store_id}/status")
    LiveData<ApiResponse<CafeStoreAvailableModel>> getStoreStatus(@Path("store_id") int store_id);

    /**
     * product_id goes in the path and the item details in the body; the reply is a price check,
     * not an updated cart.
     */
    @POST("v6/cart/item/{product_id}/price-check")
    LiveData<ApiResponse<CafePickupPriceCheckModel>> checkPrice(@Path("product_id") int product_id,
                                                                @Body JsonObject body);

    @POST("v6/cart/{cart_id}/cart-item/{cart_item_id}/modifier")
    LiveData<ApiResponse<ModularCartModel>> updateCartItemModifier(@Path("cart_id") String cart_id,
                                                                   @Path("cart_item_id") int cart_item_id,
                                                                   @Body JsonObject body);

    /**
     * A DELETE with no body that decodes the updated cart.
     */
    @DELETE("v6/cart/{cart_id}/cart-item/{cart_item_id}")
    LiveData<ApiResponse<ModularCartModel>> removeCartItem(@Path("cart_id") String cart_id,
                                                           @Path("cart_item_id") int cart_item_id);


    @POST("v6/cart/{cart_id}/set-gift-status")
    LiveData<ApiResponse<ModularCartModel>> setCartGiftStatus(@Path("cart_id") String cart_id,
                                                           @Body JsonObject body);

    @GET("v6/orders/feedback/ratings")
    LiveData<ApiResponse<FeedbackRatingModel>> getFeedbackRatings();

    /**
     * Tags are fetched per rating id, so a rating id from getFeedbackRatings goes here.
     */
    @GET("v6/orders/feedback/ratings/{id}/tags")
    LiveData<ApiResponse<FeedbackTagsModel>> getFeedbackTags(@Path("id") int id);

    @GET("v6/orders/{order_id}/feedback-check")
    LiveData<ApiResponse<FeedbackCheckModel>> checkOrderFeedback(@Path("order_id") String order_id);

    /**
     * Shares the v6/orders/{order_id} prefix with checkOrderFeedback; the reply is only a
     * BaseResponse.
     */
    @POST("v6/orders/{order_id}/submit-feedback")
    LiveData<ApiResponse<BaseResponse>> submitOrderFeedback(@Path("order_id") String order_id, @Body JsonObject body);

    @POST("v5/gift-cards/redeem")
    LiveData<ApiResponse<GiftCardModel>> redeemGiftCard(@Body JsonObject body);

    @GET("v5/rewards/{user_id}")
    LiveData<ApiResponse<RewardsModel>> getRewards(@Path("user_id") int user_id);

    @GET("v5/users/{id}/account")
    LiveData<ApiResponse<AccountModel>> getAccountInfo(@Path("id") int user_id);
}
