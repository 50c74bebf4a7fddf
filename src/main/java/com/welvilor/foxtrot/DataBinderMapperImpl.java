/*
 * Maps Android layout resource ids to the ViewDataBinding classes that wrap inflated views. A
 * static SparseIntArray translates each R.layout id into a dense internal id from 1 to 100.
 * getDataBinder looks that id up, requires the root view's tag, and hands the id to one of two
 * large switches split at 50. Each case constructs its binding only when the tag is exactly
 * "layout/<name>_0". A View[] overload does the same for the two layouts whose bindings take an
 * array of roots, getLayoutId turns a root tag back into an R.layout id by reflection, and
 * collectDependencies supplies the library's base adapters mapper.
 */
package com.welvilor.foxtrot;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.welvilor.foxtrot.binding.AislesLayoutBinding;
import com.welvilor.foxtrot.binding.EventsLayoutBinding;
import com.welvilor.foxtrot.binding.PerksBinding;
import com.welvilor.foxtrot.binding.StoreLocatorBinding;
import com.welvilor.foxtrot.binding.OrderDetailsBinding;
import com.welvilor.foxtrot.binding.ProductItemBinding;
import com.welvilor.foxtrot.binding.BottomSheetDialogBinding;
import com.welvilor.foxtrot.binding.CafeCategoriesBinding;
import com.welvilor.foxtrot.binding.GetOneBinding;
import com.welvilor.foxtrot.binding.OffersBinding;
import com.welvilor.foxtrot.binding.TermsBinding;
import com.welvilor.foxtrot.binding.ToolbarBinding;
import com.welvilor.foxtrot.binding.PaymentMethodBinding;
import com.welvilor.foxtrot.binding.PastOrdersBindingImpl;
import com.welvilor.foxtrot.binding.GiftCardTypeBindingImpl;
import com.welvilor.foxtrot.binding.ProgressBarWithTextBindingImpl;
import com.welvilor.foxtrot.binding.OrderProgressFeedbackBindingImpl;
import com.welvilor.foxtrot.binding.OfferBannerBindingImpl;
import com.welvilor.foxtrot.binding.AddressListItemBindingImpl;
import com.welvilor.foxtrot.binding.ToolbarContainerBinding;
import com.welvilor.foxtrot.binding.ProductDetailBinding;
import com.welvilor.foxtrot.binding.GiftOptionsBinding;
import com.welvilor.foxtrot.binding.ProductGroupBinding;
import com.welvilor.foxtrot.binding.OrderStatusBinding2;
import com.welvilor.foxtrot.binding.CartItemBinding;
import com.welvilor.foxtrot.binding.ItemPhysicalGiftCardListBinding;
import com.welvilor.foxtrot.binding.ActivityBillingBinding;
import com.welvilor.foxtrot.binding.FragmentCafePickupShopBinding;
import com.welvilor.foxtrot.binding.FragmentHomeBinding;
import com.welvilor.foxtrot.binding.FragmentProductInfoBinding;
import com.welvilor.foxtrot.binding.RewardsPerksBinding;
import com.welvilor.foxtrot.binding.CartItemBinding2;
import com.welvilor.foxtrot.binding.StoreDetailsBinding;
import com.welvilor.foxtrot.binding.BottomSheetCafePickupBindingImpl;
import com.welvilor.foxtrot.binding.CartFragmentBinding;
import com.welvilor.foxtrot.binding.TabbedViewPagerBinding;
import com.welvilor.foxtrot.binding.PersonalDetailsBinding;
import com.welvilor.foxtrot.binding.ProductDetailBinding2;
import com.welvilor.foxtrot.binding.ProductSelectionItemBinding;
import com.welvilor.foxtrot.binding.RecyclerGroupBinding;
import com.welvilor.foxtrot.binding.ProfileContactBinding;
import com.welvilor.foxtrot.binding.AddCardBinding;
import com.welvilor.foxtrot.binding.CheckoutBinding;
import com.welvilor.foxtrot.binding.OfferInfoBinding;
import com.welvilor.foxtrot.binding.FeedbackBinding;
import com.welvilor.foxtrot.binding.ProfileEditBinding2;
import com.welvilor.foxtrot.binding.OrderSummaryBinding;
import com.welvilor.foxtrot.binding.ProductItemBinding3;
import com.welvilor.foxtrot.binding.AddGiftBinding;
import com.welvilor.foxtrot.binding.PromoCodeBindingImpl;
import com.welvilor.foxtrot.binding.DeliveryInstructionsBindingImpl;
import com.welvilor.foxtrot.binding.OfferDetailBindingImpl;
import com.welvilor.foxtrot.binding.FeedbackBindingImpl;
import com.welvilor.foxtrot.binding.OnboardingBindingImpl;
import com.welvilor.foxtrot.binding.ReferralBindingImpl;
import com.welvilor.foxtrot.binding.CoverBindingImpl;
import com.welvilor.foxtrot.binding.ProductPriceBinding;
import com.welvilor.foxtrot.binding.TitleValueBinding;
import com.welvilor.foxtrot.binding.AddressEntryBinding;
import com.welvilor.foxtrot.binding.GiftCardPurchaseBinding;
import com.welvilor.foxtrot.binding.OrderSummaryBinding2;
import com.welvilor.foxtrot.binding.GiftCardRedeemBinding;
import com.welvilor.foxtrot.binding.AddressFormBinding3;
import com.welvilor.foxtrot.binding.HeaderTabsBinding;
import com.welvilor.foxtrot.binding.SubtitleBinding;
import com.welvilor.foxtrot.binding.EmptyStateBinding;
import com.welvilor.foxtrot.binding.DiscountsBindingImpl;
import com.welvilor.foxtrot.binding.OrderHistoryBindingImpl;
import com.welvilor.foxtrot.binding.ShopSearchBindingImpl;
import com.welvilor.foxtrot.binding.FeedbackBindingImpl2;
import com.welvilor.foxtrot.binding.ResetPasswordBindingImpl;
import com.welvilor.foxtrot.binding.HomeFullImageItemBindingImpl;
import com.welvilor.foxtrot.binding.ButtonsBinding;
import com.welvilor.foxtrot.binding.StartShoppingBindingImpl;
import com.welvilor.foxtrot.binding.SignupBinding2;
import com.welvilor.foxtrot.binding.PaymentCardsBinding;
import com.welvilor.foxtrot.binding.ShopProductGroupBinding;
import com.welvilor.foxtrot.binding.HomeDrawerBinding;
import com.welvilor.foxtrot.binding.ToolbarProgressBinding;
import com.welvilor.foxtrot.binding.ShopProductBinding;
import com.welvilor.foxtrot.binding.WebBinding;
import com.welvilor.foxtrot.binding.EventDetailBinding;
import com.welvilor.foxtrot.binding.TestingBinding;
import com.welvilor.foxtrot.binding.SearchBinding;
import com.welvilor.foxtrot.binding.LocationDetailBinding;
import com.welvilor.foxtrot.binding.OnboardingBinding2;
import com.welvilor.foxtrot.binding.EventItemDetailBinding;
import com.welvilor.foxtrot.binding.BuyOneBinding;
import com.welvilor.foxtrot.binding.EventDetailBinding2;
import com.welvilor.foxtrot.binding.PerksBinding2;
import com.welvilor.foxtrot.binding.LoginBinding;
import com.welvilor.foxtrot.binding.BillingBinding;
import com.welvilor.foxtrot.binding.StoreInfoBinding;
import com.welvilor.foxtrot.binding.DeliveryPickupBinding;
import com.welvilor.foxtrot.binding.DateOfBirthBindingImpl;
import com.welvilor.foxtrot.binding.LogoBinding;
import com.welvilor.foxtrot.binding.GiftCardsBindingImpl;
import com.welvilor.foxtrot.binding.ContinueShoppingBinding;
import com.welvilor.foxtrot.binding.LearnMoreCardBinding;
import com.welvilor.foxtrot.binding.ShopOtherCategoryItemBinding;
import com.foxtrotco.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance fields, only the static layoutIds table, so any instance gives the same
 * answers. Each method derives its result from the layout id, views or tag it is given, plus that
 * table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a key that was never
   * put. getDataBinder and getLayoutId rely on that and treat any result above 0 as a known
   * layout. Each constant is used twice: as a value in the static table and as a case label in the
   * switches. Renumbering must keep the two in step and keep every value unique, since a duplicate
   * case label does not compile.
   */
  private static final int LAYOUT_ACTIVITYADDRESS = 1;

  private static final int LAYOUT_ACTIVITYAGERESTRICTION = 2;

  private static final int LAYOUT_ACTIVITYBASKET = 3;

  private static final int LAYOUT_ACTIVITYBILLING = 4;

  private static final int LAYOUT_ACTIVITYCAFEPICKUP = 5;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 6;

  private static final int LAYOUT_ACTIVITYCONCIERGE = 7;

  private static final int LAYOUT_ACTIVITYDISPLAYPRODUCT = 8;

  private static final int LAYOUT_ACTIVITYEDITADDRESS = 9;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 10;

  private static final int LAYOUT_ACTIVITYHOME = 11;

  private static final int LAYOUT_ACTIVITYLANDING = 12;

  private static final int LAYOUT_ACTIVITYONEGOLOGIN = 13;

  private static final int LAYOUT_ACTIVITYORDERDETAILS = 14;

  private static final int LAYOUT_ACTIVITYORDERHISTORY = 15;

  private static final int LAYOUT_ACTIVITYORDERPROGRESS = 16;

  private static final int LAYOUT_ACTIVITYORDERSTATUS = 17;

  private static final int LAYOUT_ACTIVITYPERKSINTRODUCE = 18;

  private static final int LAYOUT_ACTIVITYPRODUCTINFO = 19;

  private static final int LAYOUT_ACTIVITYPROFILE = 20;

  private static final int LAYOUT_ACTIVITYREFERRALS = 21;

  private static final int LAYOUT_ACTIVITYREFERRALSHISTORY = 22;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 23;

  private static final int LAYOUT_ACTIVITYSEARCHSHOP = 24;

  private static final int LAYOUT_ACTIVITYSPLASH = 25;

  private static final int LAYOUT_BOTTOMSHEETBILLING = 26;

  private static final int LAYOUT_BOTTOMSHEETNESTEDFRAGMENTDIALOG = 27;

  private static final int LAYOUT_CARDPRODUCTCURRENTOFFER = 28;

  private static final int LAYOUT_FRAGMENTADDNEWCARD = 29;

  private static final int LAYOUT_FRAGMENTADDPROMOCODE = 30;

  private static final int LAYOUT_FRAGMENTADDRESSDATA = 31;

  private static final int LAYOUT_FRAGMENTADDRESSOUTSIDE = 32;

  private static final int LAYOUT_FRAGMENTALLSET = 33;

  private static final int LAYOUT_FRAGMENTBLOGDETAIL = 34;

  private static final int LAYOUT_FRAGMENTBUYONE = 35;

  private static final int LAYOUT_FRAGMENTCAFEPICKUPAISLES = 36;

  private static final int LAYOUT_FRAGMENTCAFEPICKUPCATEGORIES = 37;

  private static final int LAYOUT_FRAGMENTCAFEPICKUPPASTORDERS = 38;

  private static final int LAYOUT_FRAGMENTCAFEPICKUPPRODUCT = 39;

  private static final int LAYOUT_FRAGMENTCAFEPICKUPSHOP = 40;

  private static final int LAYOUT_FRAGMENTCART = 41;

  private static final int LAYOUT_FRAGMENTCHECKOUT = 42;

  private static final int LAYOUT_FRAGMENTDELIVERYINSTRUCTION = 43;

  private static final int LAYOUT_FRAGMENTDIGITALGIFTCARD = 44;

  private static final int LAYOUT_FRAGMENTDISCOUNTDESCRIPTIONS = 45;

  private static final int LAYOUT_FRAGMENTENTERADDRESS = 46;

  private static final int LAYOUT_FRAGMENTEVENTDETAIL = 47;

  private static final int LAYOUT_FRAGMENTEVENTINFO = 48;

  private static final int LAYOUT_FRAGMENTEVENTS = 49;

  /**
   * 50 is the last id of the first block. (50 - 1) / 50 = 0, so this layout is served by
   * createBindingsFirstHalf, which is where its case lives.
   */
  private static final int LAYOUT_FRAGMENTGETONE = 50;

  /**
   * 51 opens the second block. (51 - 1) / 50 = 1 sends this id to createBindingsSecondHalf. A
   * constant moved across the 50 boundary needs its case moved to the other method too. Otherwise
   * the switch there finds no match and the single-view lookup returns null.
   */
  private static final int LAYOUT_FRAGMENTGIFTCARD = 51;

  private static final int LAYOUT_FRAGMENTGIFTINGOPTIONS = 52;

  private static final int LAYOUT_FRAGMENTHOME = 53;

  private static final int LAYOUT_FRAGMENTLOCATION = 54;

  private static final int LAYOUT_FRAGMENTOFFERSHOWITWORKS = 55;

  private static final int LAYOUT_FRAGMENTOFFERSPRODUCT = 56;

  private static final int LAYOUT_FRAGMENTORDERDETAILS = 57;

  private static final int LAYOUT_FRAGMENTORDERHISTORY = 58;

  private static final int LAYOUT_FRAGMENTPAYMENTCARDLIST = 59;

  private static final int LAYOUT_FRAGMENTPENDING = 60;

  private static final int LAYOUT_FRAGMENTPERKS = 61;

  private static final int LAYOUT_FRAGMENTPERKSINTRODUCE = 62;

  private static final int LAYOUT_FRAGMENTPERKSOFFERS = 63;

  private static final int LAYOUT_FRAGMENTPHYSICALGIFTCARD = 64;

  private static final int LAYOUT_FRAGMENTPRODUCTGROUP = 65;

  private static final int LAYOUT_FRAGMENTPRODUCTINFO = 66;

  private static final int LAYOUT_FRAGMENTPROFILEDATA = 67;

  private static final int LAYOUT_FRAGMENTRATEORDER = 68;

  private static final int LAYOUT_FRAGMENTRATEORDERFEEDBACK = 69;

  private static final int LAYOUT_FRAGMENTREDEEMGIFTCARD = 70;

  private static final int LAYOUT_FRAGMENTSHOP = 71;

  private static final int LAYOUT_FRAGMENTSHOPDETAIL = 72;

  private static final int LAYOUT_FRAGMENTSHOPSEARCH = 73;

  private static final int LAYOUT_FRAGMENTSHOPSUBCATEGORYFILTER = 74;

  private static final int LAYOUT_FRAGMENTSTORES = 75;

  private static final int LAYOUT_FRAGMENTTERMSANDCONDITIONS = 76;

  private static final int LAYOUT_ITEMADDRESSLIST = 77;

  private static final int LAYOUT_ITEMCAFEPICKUPCARTITEM = 78;

  private static final int LAYOUT_ITEMCARTPRODUCT = 79;

  private static final int LAYOUT_ITEMGIFTCARDLIST = 80;

  private static final int LAYOUT_ITEMGIFTCARDLISTDISABLE = 81;

  private static final int LAYOUT_ITEMHOMEBLOG = 82;

  private static final int LAYOUT_ITEMHOMEBOTTOMSTICKY = 83;

  private static final int LAYOUT_ITEMHOMEFULLIMAGELAYOUT = 84;

  private static final int LAYOUT_ITEMHOMEIMAGEWITHTEXTLAYOUT = 85;

  private static final int LAYOUT_ITEMLOCATIONEVENTS = 86;

  private static final int LAYOUT_ITEMLOCATIONSTORELIST = 87;

  private static final int LAYOUT_ITEMOFFERITEM = 88;

  private static final int LAYOUT_ITEMPAYMENTCARD = 89;

  private static final int LAYOUT_ITEMPERKSGALLERY = 90;

  private static final int LAYOUT_ITEMPHYSICALGIFTCARDLIST = 91;

  private static final int LAYOUT_ITEMPICKUPSTORELISTONMAP = 92;

  private static final int LAYOUT_ITEMPRODUCTGROUP = 93;

  private static final int LAYOUT_ITEMPRODUCTLAYOUT = 94;

  private static final int LAYOUT_ITEMPRODUCTLIST = 95;

  private static final int LAYOUT_ITEMSHOPCATEGORYLAYOUT = 96;

  private static final int LAYOUT_ITEMSHOPOTHERCATEGORYLAYOUT = 97;

  private static final int LAYOUT_ITEMSTORELISTONMAP = 98;

  private static final int LAYOUT_LAYOUTPROGRESSBARWITHTEXT = 99;

  /**
   * 100 is the highest id, and (100 - 1) / 50 = 1 still lands in the second block. An id of 101
   * would give block 2, which the switch in getDataBinder has no case for. A layout numbered past
   * this one would therefore come back as null from the single-view lookup until a third branch
   * and method exist.
   */
  private static final int LAYOUT_TABLEITEMLAYOUT = 100;

  /**
   * Keys are R.layout resource ids from the imported R class, and values are the internal ids
   * above. The initial capacity of 100 equals the number of entries the static block puts, so
   * filling it needs no growth. A key that is absent reads back as 0.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(100);

  static {
    // Runs once when the class is initialised, before any method can read the table. Entry order
    // here does not matter, because SparseIntArray keeps its keys sorted itself. Putting the same
    // R.layout id twice would keep only the last value written.
    layoutIds.put(R.layout.activity_address, LAYOUT_ACTIVITYADDRESS);
    layoutIds.put(R.layout.activity_age_restriction, LAYOUT_ACTIVITYAGERESTRICTION);
    layoutIds.put(R.layout.activity_basket, LAYOUT_ACTIVITYBASKET);
    layoutIds.put(R.layout.activity_billing, LAYOUT_ACTIVITYBILLING);
    layoutIds.put(R.layout.activity_cafe_pickup, LAYOUT_ACTIVITYCAFEPICKUP);
    layoutIds.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    layoutIds.put(R.layout.activity_concierge, LAYOUT_ACTIVITYCONCIERGE);
    layoutIds.put(R.layout.activity_display_product, LAYOUT_ACTIVITYDISPLAYPRODUCT);
    layoutIds.put(R.layout.activity_edit_address, LAYOUT_ACTIVITYEDITADDRESS);
    layoutIds.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    layoutIds.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    layoutIds.put(R.layout.activity_landing, LAYOUT_ACTIVITYLANDING);
    layoutIds.put(R.layout.activity_one_go_login, LAYOUT_ACTIVITYONEGOLOGIN);
    layoutIds.put(R.layout.activity_order_details, LAYOUT_ACTIVITYORDERDETAILS);
    layoutIds.put(R.layout.activity_order_history, LAYOUT_ACTIVITYORDERHISTORY);
    layoutIds.put(R.layout.activity_order_progress, LAYOUT_ACTIVITYORDERPROGRESS);
    layoutIds.put(R.layout.activity_order_status, LAYOUT_ACTIVITYORDERSTATUS);
    layoutIds.put(R.layout.activity_perks_introduce, LAYOUT_ACTIVITYPERKSINTRODUCE);
    layoutIds.put(R.layout.activity_product_info, LAYOUT_ACTIVITYPRODUCTINFO);
    layoutIds.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    layoutIds.put(R.layout.activity_referrals, LAYOUT_ACTIVITYREFERRALS);
    layoutIds.put(R.layout.activity_referrals_history, LAYOUT_ACTIVITYREFERRALSHISTORY);
    layoutIds.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    layoutIds.put(R.layout.activity_search_shop, LAYOUT_ACTIVITYSEARCHSHOP);
    layoutIds.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutIds.put(R.layout.bottomsheet_billing, LAYOUT_BOTTOMSHEETBILLING);
    layoutIds.put(R.layout.bottomsheet_nested_fragment_dialog, LAYOUT_BOTTOMSHEETNESTEDFRAGMENTDIALOG);
    layoutIds.put(R.layout.card_product_current_offer, LAYOUT_CARDPRODUCTCURRENTOFFER);
    layoutIds.put(R.layout.fragment_add_new_card, LAYOUT_FRAGMENTADDNEWCARD);
    layoutIds.put(R.layout.fragment_add_promo_code, LAYOUT_FRAGMENTADDPROMOCODE);
    layoutIds.put(R.layout.fragment_address_data, LAYOUT_FRAGMENTADDRESSDATA);
    layoutIds.put(R.layout.fragment_address_outside, LAYOUT_FRAGMENTADDRESSOUTSIDE);
    layoutIds.put(R.layout.fragment_all_set, LAYOUT_FRAGMENTALLSET);
    layoutIds.put(R.layout.fragment_blog_detail, LAYOUT_FRAGMENTBLOGDETAIL);
    layoutIds.put(R.layout.fragment_buy_one, LAYOUT_FRAGMENTBUYONE);
    layoutIds.put(R.layout.fragment_cafe_pickup_aisles, LAYOUT_FRAGMENTCAFEPICKUPAISLES);
    layoutIds.put(R.layout.fragment_cafe_pickup_categories, LAYOUT_FRAGMENTCAFEPICKUPCATEGORIES);
    layoutIds.put(R.layout.fragment_cafe_pickup_past_orders, LAYOUT_FRAGMENTCAFEPICKUPPASTORDERS);
    layoutIds.put(R.layout.fragment_cafe_pickup_product, LAYOUT_FRAGMENTCAFEPICKUPPRODUCT);
    layoutIds.put(R.layout.fragment_cafe_pickup_shop, LAYOUT_FRAGMENTCAFEPICKUPSHOP);
    layoutIds.put(R.layout.fragment_cart, LAYOUT_FRAGMENTCART);
    layoutIds.put(R.layout.fragment_checkout, LAYOUT_FRAGMENTCHECKOUT);
    layoutIds.put(R.layout.fragment_delivery_instruction, LAYOUT_FRAGMENTDELIVERYINSTRUCTION);
    layoutIds.put(R.layout.fragment_digital_gift_card, LAYOUT_FRAGMENTDIGITALGIFTCARD);
    layoutIds.put(R.layout.fragment_discount_descriptions, LAYOUT_FRAGMENTDISCOUNTDESCRIPTIONS);
    layoutIds.put(R.layout.fragment_enter_address, LAYOUT_FRAGMENTENTERADDRESS);
    layoutIds.put(R.layout.fragment_event_detail, LAYOUT_FRAGMENTEVENTDETAIL);
    layoutIds.put(R.layout.fragment_event_info, LAYOUT_FRAGMENTEVENTINFO);
    layoutIds.put(R.layout.fragment_events, LAYOUT_FRAGMENTEVENTS);
    layoutIds.put(R.layout.fragment_get_one, LAYOUT_FRAGMENTGETONE);
    layoutIds.put(R.layout.fragment_gift_card, LAYOUT_FRAGMENTGIFTCARD);
    layoutIds.put(R.layout.fragment_gifting_options, LAYOUT_FRAGMENTGIFTINGOPTIONS);
    layoutIds.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIds.put(R.layout.fragment_location, LAYOUT_FRAGMENTLOCATION);
    layoutIds.put(R.layout.fragment_offers_how_it_works, LAYOUT_FRAGMENTOFFERSHOWITWORKS);
    layoutIds.put(R.layout.fragment_offers_product, LAYOUT_FRAGMENTOFFERSPRODUCT);
    layoutIds.put(R.layout.fragment_order_details, LAYOUT_FRAGMENTORDERDETAILS);
    layoutIds.put(R.layout.fragment_order_history, LAYOUT_FRAGMENTORDERHISTORY);
    layoutIds.put(R.layout.fragment_payment_card_list, LAYOUT_FRAGMENTPAYMENTCARDLIST);
    layoutIds.put(R.layout.fragment_pending, LAYOUT_FRAGMENTPENDING);
    layoutIds.put(R.layout.fragment_perks, LAYOUT_FRAGMENTPERKS);
    layoutIds.put(R.layout.fragment_perks_introduce, LAYOUT_FRAGMENTPERKSINTRODUCE);
    layoutIds.put(R.layout.fragment_perks_offers, LAYOUT_FRAGMENTPERKSOFFERS);
    layoutIds.put(R.layout.fragment_physical_gift_card, LAYOUT_FRAGMENTPHYSICALGIFTCARD);
    layoutIds.put(R.layout.fragment_product_group, LAYOUT_FRAGMENTPRODUCTGROUP);
    layoutIds.put(R.layout.fragment_product_info, LAYOUT_FRAGMENTPRODUCTINFO);
    layoutIds.put(R.layout.fragment_profile_data, LAYOUT_FRAGMENTPROFILEDATA);
    layoutIds.put(R.layout.fragment_rate_order, LAYOUT_FRAGMENTRATEORDER);
    layoutIds.put(R.layout.fragment_rate_order_feedback, LAYOUT_FRAGMENTRATEORDERFEEDBACK);
    layoutIds.put(R.layout.fragment_redeem_gift_card, LAYOUT_FRAGMENTREDEEMGIFTCARD);
    layoutIds.put(R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
    layoutIds.put(R.layout.fragment_shop_detail, LAYOUT_FRAGMENTSHOPDETAIL);
    layoutIds.put(R.layout.fragment_shop_search, LAYOUT_FRAGMENTSHOPSEARCH);
    layoutIds.put(R.layout.fragment_shop_sub_category_filter, LAYOUT_FRAGMENTSHOPSUBCATEGORYFILTER);
    layoutIds.put(R.layout.fragment_stores, LAYOUT_FRAGMENTSTORES);
    layoutIds.put(R.layout.fragment_terms_and_conditions, LAYOUT_FRAGMENTTERMSANDCONDITIONS);
    layoutIds.put(R.layout.item_address_list, LAYOUT_ITEMADDRESSLIST);
    layoutIds.put(R.layout.item_cafe_pickup_cart_item, LAYOUT_ITEMCAFEPICKUPCARTITEM);
    layoutIds.put(R.layout.item_cart_product, LAYOUT_ITEMCARTPRODUCT);
    layoutIds.put(R.layout.item_gift_card_list, LAYOUT_ITEMGIFTCARDLIST);
    layoutIds.put(R.layout.item_gift_card_list_disable, LAYOUT_ITEMGIFTCARDLISTDISABLE);
    layoutIds.put(R.layout.item_home_blog, LAYOUT_ITEMHOMEBLOG);
    layoutIds.put(R.layout.item_home_bottom_sticky, LAYOUT_ITEMHOMEBOTTOMSTICKY);
    layoutIds.put(R.layout.item_home_full_image_layout, LAYOUT_ITEMHOMEFULLIMAGELAYOUT);
    layoutIds.put(R.layout.item_home_image_with_text_layout, LAYOUT_ITEMHOMEIMAGEWITHTEXTLAYOUT);
    layoutIds.put(R.layout.item_location_events, LAYOUT_ITEMLOCATIONEVENTS);
    layoutIds.put(R.layout.item_location_store_list, LAYOUT_ITEMLOCATIONSTORELIST);
    layoutIds.put(R.layout.item_offer_item, LAYOUT_ITEMOFFERITEM);
    layoutIds.put(R.layout.item_payment_card, LAYOUT_ITEMPAYMENTCARD);
    layoutIds.put(R.layout.item_perks_gallery, LAYOUT_ITEMPERKSGALLERY);
    layoutIds.put(R.layout.item_physical_gift_card_list, LAYOUT_ITEMPHYSICALGIFTCARDLIST);
    layoutIds.put(R.layout.item_pick_up_store_list_on_map, LAYOUT_ITEMPICKUPSTORELISTONMAP);
    layoutIds.put(R.layout.item_product_group, LAYOUT_ITEMPRODUCTGROUP);
    layoutIds.put(R.layout.item_product_layout, LAYOUT_ITEMPRODUCTLAYOUT);
    layoutIds.put(R.layout.item_product_list, LAYOUT_ITEMPRODUCTLIST);
    layoutIds.put(R.layout.item_shop_category_layout, LAYOUT_ITEMSHOPCATEGORYLAYOUT);
    layoutIds.put(R.layout.item_shop_other_category_layout, LAYOUT_ITEMSHOPOTHERCATEGORYLAYOUT);
    layoutIds.put(R.layout.item_store_list_on_map, LAYOUT_ITEMSTORELISTONMAP);
    layoutIds.put(R.layout.layout_progress_bar_with_text, LAYOUT_LAYOUTPROGRESSBARWITHTEXT);
    // Every LAYOUT_ constant from 1 to 100 is put exactly once. Each internal id therefore has one
    // layout key, and every case in the two switches is reachable from some R.layout id.
    layoutIds.put(R.layout.table_item_layout, LAYOUT_TABLEITEMLAYOUT);
  }

  /**
   * Returns a fresh list on each call, holding one new instance of the data binding library's base
   * adapters mapper. The framework merges the mappers it collects. A layout this class answers
   * with null or 0 can therefore still be looked up through that mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The name is fully qualified because this class shares the simple name DataBinderMapperImpl.
    // Importing the other class would clash with the type being declared here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Single-root lookup. A layout id missing from layoutIds returns null without reading the view's
   * tag. For a known layout, a null tag throws RuntimeException, and a tag other than that
   * layout's exact root tag throws IllegalArgumentException. Both halves have a case for every id
   * in their block, so null from this method only means the layout is not one this mapper maps.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Converts the resource id to the internal id. For example, R.layout.fragment_cart reads back
    // as 41. Any R.layout id not put in the static block reads back as 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // The > 0 test is the membership check that the 0 default of SparseIntArray makes possible.
    // Because of it, unknown layouts never reach the tag check.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in. It must be the exact string the matching
      // case compares against, or the lookup throws rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        // Thrown before dispatch, so an untagged root fails the same way for every known layout,
        // whichever block it falls in.
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are dispatched in blocks of 50.
      switch((localizedLayoutId - 1) / 50) {
        // Ids 1 to 50. For example, LAYOUT_FRAGMENTCART = 41 gives (41 - 1) / 50 = 0 and comes
        // here, while LAYOUT_FRAGMENTHOME = 53 gives 52 / 50 = 1 and takes the next branch.
        case 0: {
          return createBindingsFirstHalf(component, view, localizedLayoutId, tag);
        }
        // Ids 51 to 100. The tag, already checked to be non-null, is passed along so the chosen
        // case can compare it without reading the view again.
        case 1: {
          return createBindingsSecondHalf(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layouts outside layoutIds, and for any internal id whose block has no branch
    // above.
    return null;
  }

  /**
   * Handles internal ids 1 to 50, with one case per id. Each case compares the tag against a
   * single literal and constructs one binding class from the component and the root view. The
   * literal sits on the left of equals, so a tag that is not a String compares false and ends in
   * the exception. An id with no case yields null, which getDataBinder passes straight back.
   */
  private final ViewDataBinding createBindingsFirstHalf(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Switches on the internal id, not the R.layout id. The LAYOUT_ constants are compile-time
    // ints, which is what lets them serve as case labels.
    switch(internalId) {
      // This layout's binding takes an array of root views, so the single view is wrapped in a
      // one-element array. The View[] overload of getDataBinder builds the same class from the
      // caller's own array.
      case  LAYOUT_ACTIVITYADDRESS: {
        if("layout/activity_address_0".equals(tag)) {
          return new DeliveryPickupBinding(component, new View[]{view});
        }
        // A known layout with a mismatched tag is an error, not a null result. The message names
        // the layout file and echoes the received tag, which shows which view was passed in.
        throw new IllegalArgumentException("The tag for activity_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAGERESTRICTION: {
        if("layout/activity_age_restriction_0".equals(tag)) {
          // Binding class names here often differ from layout names: activity_age_restriction gets
          // DateOfBirthBindingImpl. Find the class a layout is bound to by its case, not by
          // matching names.
          return new DateOfBirthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_age_restriction is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBASKET: {
        if("layout/activity_basket_0".equals(tag)) {
          return new ToolbarContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_basket is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBILLING: {
        if("layout/activity_billing_0".equals(tag)) {
          return new ActivityBillingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_billing is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAFEPICKUP: {
        if("layout/activity_cafe_pickup_0".equals(tag)) {
          return new BottomSheetCafePickupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cafe_pickup is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
        if("layout/activity_change_password_0".equals(tag)) {
          return new ProfileContactBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONCIERGE: {
        if("layout/activity_concierge_0".equals(tag)) {
          return new AddGiftBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_concierge is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDISPLAYPRODUCT: {
        if("layout/activity_display_product_0".equals(tag)) {
          // OnboardingBindingImpl here and OnboardingBinding2 under activity_landing are distinct
          // classes. Each is constructed only for its own tag.
          return new OnboardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_display_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITADDRESS: {
        if("layout/activity_edit_address_0".equals(tag)) {
          return new AddressFormBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if("layout/activity_feedback_0".equals(tag)) {
          // FeedbackBindingImpl2 is separate from FeedbackBindingImpl and FeedbackBinding, which
          // the second half builds for the two rate-order layouts. Swapping them would hand a
          // layout a binding made for another view tree.
          return new FeedbackBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOME: {
        if("layout/activity_home_0".equals(tag)) {
          return new HomeDrawerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLANDING: {
        if("layout/activity_landing_0".equals(tag)) {
          return new OnboardingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_landing is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONEGOLOGIN: {
        if("layout/activity_one_go_login_0".equals(tag)) {
          // Same one-element wrapping as activity_address. LoginBinding and DeliveryPickupBinding
          // are the two classes in this file constructed from a View[].
          return new LoginBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for activity_one_go_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERDETAILS: {
        if("layout/activity_order_details_0".equals(tag)) {
          return new OrderDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERHISTORY: {
        if("layout/activity_order_history_0".equals(tag)) {
          return new ToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERPROGRESS: {
        if("layout/activity_order_progress_0".equals(tag)) {
          return new OrderProgressFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERSTATUS: {
        if("layout/activity_order_status_0".equals(tag)) {
          return new OrderStatusBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERKSINTRODUCE: {
        if("layout/activity_perks_introduce_0".equals(tag)) {
          return new RewardsPerksBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_perks_introduce is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODUCTINFO: {
        if("layout/activity_product_info_0".equals(tag)) {
          // ProductDetailBinding2 is bound to activity_product_info. ProductDetailBinding, a
          // different class, is bound to fragment_cafe_pickup_product further down this switch.
          return new ProductDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILE: {
        if("layout/activity_profile_0".equals(tag)) {
          return new ProfileEditBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREFERRALS: {
        if("layout/activity_referrals_0".equals(tag)) {
          return new ReferralBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_referrals is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREFERRALSHISTORY: {
        if("layout/activity_referrals_history_0".equals(tag)) {
          return new HeaderTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_referrals_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESETPASSWORD: {
        if("layout/activity_reset_password_0".equals(tag)) {
          return new ResetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHSHOP: {
        if("layout/activity_search_shop_0".equals(tag)) {
          return new ToolbarProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if("layout/activity_splash_0".equals(tag)) {
          return new LogoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETBILLING: {
        if("layout/bottomsheet_billing_0".equals(tag)) {
          return new BillingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_billing is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETNESTEDFRAGMENTDIALOG: {
        if("layout/bottomsheet_nested_fragment_dialog_0".equals(tag)) {
          return new BottomSheetDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_nested_fragment_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDPRODUCTCURRENTOFFER: {
        if("layout/card_product_current_offer_0".equals(tag)) {
          return new OfferBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_product_current_offer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDNEWCARD: {
        if("layout/fragment_add_new_card_0".equals(tag)) {
          return new AddCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_new_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDPROMOCODE: {
        if("layout/fragment_add_promo_code_0".equals(tag)) {
          return new PromoCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_promo_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDRESSDATA: {
        if("layout/fragment_address_data_0".equals(tag)) {
          return new AddressEntryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_address_data is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDRESSOUTSIDE: {
        if("layout/fragment_address_outside_0".equals(tag)) {
          return new EmptyStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_address_outside is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALLSET: {
        if("layout/fragment_all_set_0".equals(tag)) {
          return new StartShoppingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_set is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBLOGDETAIL: {
        if("layout/fragment_blog_detail_0".equals(tag)) {
          return new WebBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_blog_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBUYONE: {
        if("layout/fragment_buy_one_0".equals(tag)) {
          return new BuyOneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_buy_one is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAFEPICKUPAISLES: {
        if("layout/fragment_cafe_pickup_aisles_0".equals(tag)) {
          return new AislesLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cafe_pickup_aisles is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAFEPICKUPCATEGORIES: {
        if("layout/fragment_cafe_pickup_categories_0".equals(tag)) {
          return new CafeCategoriesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cafe_pickup_categories is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAFEPICKUPPASTORDERS: {
        if("layout/fragment_cafe_pickup_past_orders_0".equals(tag)) {
          return new PastOrdersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cafe_pickup_past_orders is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAFEPICKUPPRODUCT: {
        if("layout/fragment_cafe_pickup_product_0".equals(tag)) {
          return new ProductDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cafe_pickup_product is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAFEPICKUPSHOP: {
        if("layout/fragment_cafe_pickup_shop_0".equals(tag)) {
          return new FragmentCafePickupShopBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cafe_pickup_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCART: {
        if("layout/fragment_cart_0".equals(tag)) {
          return new CartFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKOUT: {
        if("layout/fragment_checkout_0".equals(tag)) {
          return new CheckoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDELIVERYINSTRUCTION: {
        if("layout/fragment_delivery_instruction_0".equals(tag)) {
          return new DeliveryInstructionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delivery_instruction is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIGITALGIFTCARD: {
        if("layout/fragment_digital_gift_card_0".equals(tag)) {
          return new GiftCardPurchaseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_digital_gift_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISCOUNTDESCRIPTIONS: {
        if("layout/fragment_discount_descriptions_0".equals(tag)) {
          return new DiscountsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discount_descriptions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTENTERADDRESS: {
        if("layout/fragment_enter_address_0".equals(tag)) {
          return new SignupBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enter_address is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENTDETAIL: {
        if("layout/fragment_event_detail_0".equals(tag)) {
          return new EventDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENTINFO: {
        if("layout/fragment_event_info_0".equals(tag)) {
          return new EventDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENTS: {
        if("layout/fragment_events_0".equals(tag)) {
          return new EventsLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_events is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGETONE: {
        if("layout/fragment_get_one_0".equals(tag)) {
          return new GetOneBinding(component, view);
        }
        // The last case of the first block, id 50. The next id belongs to
        // createBindingsSecondHalf.
        throw new IllegalArgumentException("The tag for fragment_get_one is invalid. Received: " + tag);
      }
    }
    // An id without a case in this block ends here and comes back to the caller as null.
    return null;
  }

  /**
   * Counterpart of createBindingsFirstHalf for internal ids 51 to 100, with the same tag rule: an
   * exact match constructs, and anything else throws IllegalArgumentException. None of the classes
   * built here take a View[], so every case passes the single root view.
   */
  private final ViewDataBinding createBindingsSecondHalf(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 51, the first case of this block. The cases follow the order of the constants, but a
      // Java switch matches by value, so reordering them changes nothing.
      case  LAYOUT_FRAGMENTGIFTCARD: {
        if("layout/fragment_gift_card_0".equals(tag)) {
          return new GiftCardTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gift_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGIFTINGOPTIONS: {
        if("layout/fragment_gifting_options_0".equals(tag)) {
          return new GiftOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gifting_options is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOCATION: {
        if("layout/fragment_location_0".equals(tag)) {
          return new TabbedViewPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOFFERSHOWITWORKS: {
        if("layout/fragment_offers_how_it_works_0".equals(tag)) {
          return new OfferInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offers_how_it_works is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOFFERSPRODUCT: {
        if("layout/fragment_offers_product_0".equals(tag)) {
          return new OfferDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offers_product is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERDETAILS: {
        if("layout/fragment_order_details_0".equals(tag)) {
          // OrderSummaryBinding2 is bound to fragment_order_details. OrderSummaryBinding, a
          // different class, is bound to item_gift_card_list_disable below.
          return new OrderSummaryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERHISTORY: {
        if("layout/fragment_order_history_0".equals(tag)) {
          return new OrderHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTCARDLIST: {
        if("layout/fragment_payment_card_list_0".equals(tag)) {
          return new PaymentCardsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_card_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPENDING: {
        if("layout/fragment_pending_0".equals(tag)) {
          return new TestingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pending is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERKS: {
        if("layout/fragment_perks_0".equals(tag)) {
          // PerksBinding2 here and PerksBinding under fragment_perks_introduce are separate
          // classes, each tied to its own tag.
          return new PerksBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_perks is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERKSINTRODUCE: {
        if("layout/fragment_perks_introduce_0".equals(tag)) {
          return new PerksBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_perks_introduce is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERKSOFFERS: {
        if("layout/fragment_perks_offers_0".equals(tag)) {
          return new OffersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_perks_offers is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHYSICALGIFTCARD: {
        if("layout/fragment_physical_gift_card_0".equals(tag)) {
          return new GiftCardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_physical_gift_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTGROUP: {
        if("layout/fragment_product_group_0".equals(tag)) {
          return new ProductGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_group is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTINFO: {
        if("layout/fragment_product_info_0".equals(tag)) {
          return new FragmentProductInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEDATA: {
        if("layout/fragment_profile_data_0".equals(tag)) {
          return new PersonalDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_data is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRATEORDER: {
        if("layout/fragment_rate_order_0".equals(tag)) {
          // fragment_rate_order and fragment_rate_order_feedback are bound to different classes,
          // FeedbackBinding and FeedbackBindingImpl. Each class is constructed only when the tag
          // names its own layout.
          return new FeedbackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rate_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRATEORDERFEEDBACK: {
        if("layout/fragment_rate_order_feedback_0".equals(tag)) {
          return new FeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rate_order_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREDEEMGIFTCARD: {
        if("layout/fragment_redeem_gift_card_0".equals(tag)) {
          return new GiftCardRedeemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_redeem_gift_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOP: {
        if("layout/fragment_shop_0".equals(tag)) {
          return new ShopSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOPDETAIL: {
        if("layout/fragment_shop_detail_0".equals(tag)) {
          return new ShopProductGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOPSEARCH: {
        if("layout/fragment_shop_search_0".equals(tag)) {
          return new SearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOPSUBCATEGORYFILTER: {
        if("layout/fragment_shop_sub_category_filter_0".equals(tag)) {
          return new ButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_sub_category_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTORES: {
        if("layout/fragment_stores_0".equals(tag)) {
          return new StoreLocatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stores is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTERMSANDCONDITIONS: {
        if("layout/fragment_terms_and_conditions_0".equals(tag)) {
          return new TermsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_terms_and_conditions is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDRESSLIST: {
        if("layout/item_address_list_0".equals(tag)) {
          return new AddressListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_address_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAFEPICKUPCARTITEM: {
        if("layout/item_cafe_pickup_cart_item_0".equals(tag)) {
          // CartItemBinding is bound to item_cafe_pickup_cart_item, and CartItemBinding2 to
          // item_cart_product. The two case blocks sit next to each other but must not be merged.
          return new CartItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cafe_pickup_cart_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARTPRODUCT: {
        if("layout/item_cart_product_0".equals(tag)) {
          return new CartItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cart_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGIFTCARDLIST: {
        if("layout/item_gift_card_list_0".equals(tag)) {
          return new ProductSelectionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift_card_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGIFTCARDLISTDISABLE: {
        if("layout/item_gift_card_list_disable_0".equals(tag)) {
          return new OrderSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift_card_list_disable is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEBLOG: {
        if("layout/item_home_blog_0".equals(tag)) {
          return new CoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_blog is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEBOTTOMSTICKY: {
        if("layout/item_home_bottom_sticky_0".equals(tag)) {
          return new ContinueShoppingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_bottom_sticky is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEFULLIMAGELAYOUT: {
        if("layout/item_home_full_image_layout_0".equals(tag)) {
          return new HomeFullImageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_full_image_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEIMAGEWITHTEXTLAYOUT: {
        if("layout/item_home_image_with_text_layout_0".equals(tag)) {
          return new ShopProductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_image_with_text_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOCATIONEVENTS: {
        if("layout/item_location_events_0".equals(tag)) {
          return new EventItemDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_location_events is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOCATIONSTORELIST: {
        if("layout/item_location_store_list_0".equals(tag)) {
          return new StoreInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_location_store_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFFERITEM: {
        if("layout/item_offer_item_0".equals(tag)) {
          return new ProductItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_offer_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMENTCARD: {
        if("layout/item_payment_card_0".equals(tag)) {
          return new PaymentMethodBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPERKSGALLERY: {
        if("layout/item_perks_gallery_0".equals(tag)) {
          return new LearnMoreCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_perks_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPHYSICALGIFTCARDLIST: {
        if("layout/item_physical_gift_card_list_0".equals(tag)) {
          return new ItemPhysicalGiftCardListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_physical_gift_card_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPICKUPSTORELISTONMAP: {
        if("layout/item_pick_up_store_list_on_map_0".equals(tag)) {
          return new StoreDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pick_up_store_list_on_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTGROUP: {
        if("layout/item_product_group_0".equals(tag)) {
          return new RecyclerGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTLAYOUT: {
        if("layout/item_product_layout_0".equals(tag)) {
          return new ProductItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTLIST: {
        if("layout/item_product_list_0".equals(tag)) {
          return new ProductPriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOPCATEGORYLAYOUT: {
        if("layout/item_shop_category_layout_0".equals(tag)) {
          return new SubtitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shop_category_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOPOTHERCATEGORYLAYOUT: {
        if("layout/item_shop_other_category_layout_0".equals(tag)) {
          return new ShopOtherCategoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shop_other_category_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTORELISTONMAP: {
        if("layout/item_store_list_on_map_0".equals(tag)) {
          return new LocationDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_store_list_on_map is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPROGRESSBARWITHTEXT: {
        if("layout/layout_progress_bar_with_text_0".equals(tag)) {
          return new ProgressBarWithTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_progress_bar_with_text is invalid. Received: " + tag);
      }
      // Id 100, the last case. A layout with a higher id needs a new block, as noted on
      // LAYOUT_TABLEITEMLAYOUT.
      case  LAYOUT_TABLEITEMLAYOUT: {
        if("layout/table_item_layout_0".equals(tag)) {
          return new TitleValueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for table_item_layout is invalid. Received: " + tag);
      }
    }
    // As in the first half, an id without a case here returns null to getDataBinder's caller.
    return null;
  }

  /**
   * Builds a binding from an array of root views. Only activity_address and activity_one_go_login
   * have cases. Any other known layout falls through to null here, even though the single-view
   * overload handles it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first, so views[0] below is never read from a null or empty array. Either case
    // returns null without consulting the table.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table read as the single-view overload. The internal id is switched on directly, with
    // no block split, because the two handled ids, 1 and 13, both fall in the first block.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. Tags on the remaining views in the array are not
      // checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same exception and message as the single-view overload, so an untagged first root fails
        // identically on both paths.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDRESS: {
          if("layout/activity_address_0".equals(tag)) {
            // The caller's whole array goes to the binding. The single-view path imitates this by
            // wrapping its view in a one-element array.
            return new DeliveryPickupBinding(component, views);
          }
          // Same tag rule as the single-view path: a wrong tag on views[0] throws instead of
          // returning null.
          throw new IllegalArgumentException("The tag for activity_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONEGOLOGIN: {
          if("layout/activity_one_go_login_0".equals(tag)) {
            // LoginBinding receives the array just as DeliveryPickupBinding does above. These two
            // constructors are the only ones in this file that accept several roots.
            return new LoginBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for activity_one_go_login is invalid. Received: " + tag);
        }
      }
    }
    // Reached for a null or empty array, for a layout missing from layoutIds, and for the 98 known
    // layouts that have no case in this switch.
    return null;
  }

  /**
   * Inverse lookup: turns a root tag string back into the R.layout id, returning 0 for anything
   * this mapper does not bind. The prefix and suffix test rejects null and malformed tags before
   * any reflection runs.
   */
  @Override
  public int getLayoutId(String tag) {
    // The root tags are "layout/<name>_0"; a tag of a layout outside layoutIds gives 0.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      // For example, "layout/fragment_cart_1" fails the suffix test and returns 0 here without
      // touching R.layout.
      return 0;
    }
    try {
      // substring(7, length - 2) strips the 7-character "layout/" prefix and the 2-character "_0"
      // suffix, so "layout/fragment_cart_0" becomes "fragment_cart". getField then finds the
      // static int field of that name in R.layout, and getInt(null) reads it because the field is
      // static. The checks above guarantee a length of at least 9, so the substring bounds are
      // always valid.
      int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // A resource that exists in R.layout but was never put in layoutIds reads as 0 here and is
      // rejected. Only the 100 mapped layouts return an id. The value returned is the R.layout id,
      // not the internal id, so it can be passed straight back to getDataBinder.
      return layoutIds.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  /**
   * Every id, 0 included, maps to null, so any caller asking this mapper for a variable's name
   * gets no text back.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The bindings hard-code their variable ids; there is no BR class to name them.
    return null;
  }
}
