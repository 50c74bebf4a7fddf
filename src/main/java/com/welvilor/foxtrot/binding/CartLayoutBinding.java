/*
 * Binds a cart screen's inflated view tree to typed fields by looking up each required view by id
 * in one fixed pass. bind searches rootView for 58 ids in ascending id-name order, with one nested
 * null check per lookup, and updates id before each search. The first absent view therefore ends
 * the pass and is named in the NullPointerException thrown at the bottom. Two lookups return the
 * roots of included layouts, which go to ProgressBarWithTextBinding.bind and
 * OrderSummaryBinding3.bind. Only when all lookups succeed does the private constructor run; it
 * keeps 38 of the views plus the root in final fields, and getRoot returns that root.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.foxtrotco.android.R;

/**
 * Instances come only from bind, because the constructor is private. All fields are final and set
 * once there, so a binding stays tied to the tree it was built from, and a freshly inflated tree
 * needs a new bind call.
 */
public final class CartLayoutBinding {
    /**
     * Fields are public and final, with no getters. Every one is non-null once bind returns,
     * because bind checks each of these ids for null before the constructor runs and throws
     * otherwise.
     */
    public final ImageView cardImage;
    public final TextView cardNameText;
    /**
     * Holds the binding object for the included layout whose root has id cartItemProgress, not
     * that view itself; the include's own child views are reached through it.
     */
    public final ProgressBarWithTextBinding cartItemProgress;
    /**
     * Only the reference is held; nothing in this class sets an adapter or layout manager on this
     * RecyclerView.
     */
    public final RecyclerView cartItemsRecycler;
    /**
     * A view found by id under the root; it is distinct from rootLayout, which is the very view
     * passed to bind.
     */
    public final ConstraintLayout cartParentConstraint;
    public final ConstraintLayout cartPickupLocationConstraint;
    public final NestedScrollView cartScrollView;
    public final TextView cartStoreNameText;
    public final FrameLayout checkoutBtnContainer;
    public final ConstraintLayout checkoutConstraint;
    public final TextView checkoutDollarText;
    public final TextView checkoutText;
    /**
     * The tip choices customTipButton, noTipButton, oneTipButton, twoTipButton and threeTipButton
     * are all held as TextView, so a layout using any TextView subclass for these ids satisfies
     * the lookup.
     */
    public final TextView customTipButton;
    public final ImageView editCardImage;
    public final ConstraintLayout emptyCartConstraint;
    /**
     * Holds the OrderSummaryBinding3 built from the included view with id
     * layout_cafe_pickup_header. The field name differs from that id, so match the two by the id
     * when editing the layout.
     */
    public final OrderSummaryBinding3 cafePickupHeader;
    public final TextView noTipButton;
    public final TextView oneTipButton;
    public final ConstraintLayout paymentCardConstraint;
    public final TextView pickupNowAtText;
    public final ConstraintLayout promoCodeConstraint;
    /**
     * promoCodeTagCloseImage and promoCodeText are checked by bind alongside these promo views but
     * are not kept in a field; reach them through getRoot.
     */
    public final LinearLayout promoCodeTagLinear;
    public final TextView promoCodeTagText;
    public final TextView promoDollarText;
    public final TextView promoValueText;
    public final TextView quickOrderOfflineText;
    public final TextView subtotalDollarText;
    public final TextView taxDollarText;
    public final TextView threeTipButton;
    public final ConstraintLayout tipConstraint;
    public final TextView tipDollarText;
    /**
     * Of the line-item labels, only tipLineItemText has a field. subtotalLineItemText,
     * taxLineItemText, totalDiscountText and totalText are checked by bind but can be reached only
     * through getRoot.
     */
    public final TextView tipLineItemText;
    public final TextView tipNoticeText;
    public final TextView tipPriceText;
    public final TextView totalDiscountPrice;
    public final ConstraintLayout totalDiscountsConstraint;
    public final TextView totalDollarText;
    public final TextView twoTipButton;
    /**
     * Private and read through getRoot; it is the view passed to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Returns a fully populated binding or throws; it never returns null. rootView must be the
     * inflated cart layout and must itself be a ConstraintLayout. Otherwise the cast in the final
     * constructor call throws ClassCastException, which happens only after every lookup has
     * passed.
     */
    public static CartLayoutBinding bind(View rootView) {
        // id always holds the id being looked up at that moment. When a lookup yields null and
        // control falls out of the nested ifs, the throw at the end therefore reports exactly that
        // id. It starts at cardImage, the first id checked.
        int id = R.id.cardImage;
        // findViewById checks rootView and all its descendants, so depth in the tree does not
        // matter; if an id occurs twice, the first match found is used. The generic result is cast
        // to the declared local type. A view with the right id but an incompatible class therefore
        // throws ClassCastException here, not the NullPointerException at the end.
        ImageView cardImage = rootView.findViewById(R.id.cardImage);
        // A miss at any level skips every later lookup, so only the first missing id is reported
        // even when several are absent. Example: cardImage is present and cardNameText is absent.
        // id becomes R.id.cardNameText, the next check fails, and the message names cardNameText,
        // never anything after it.
        if (cardImage != null) {
            id = R.id.cardNameText;
            TextView cardNameText = rootView.findViewById(R.id.cardNameText);
            if (cardNameText != null) {
                // Some ids are checked only for presence. cartContainer, the four guidelines, the
                // two line views and several labels are passed to the constructor but kept in no
                // field. Removing any of them from the layout still makes bind throw.
                id = R.id.cartContainer;
                FrameLayout cartContainer = rootView.findViewById(R.id.cartContainer);
                if (cartContainer != null) {
                    // Guideline is a View subclass, so these layout helpers are found and required
                    // like any other view. The same holds for cartStartGuideline, startGuideline
                    // and endGuideline below.
                    id = R.id.cartEndGuideline;
                    Guideline cartEndGuideline = rootView.findViewById(R.id.cartEndGuideline);
                    if (cartEndGuideline != null) {
                        // Each lookup opens one more nesting level. Adding a required view takes
                        // six pieces: an id assignment, a lookup at its sorted position, one more
                        // closing brace, a constructor parameter, an argument at the matching
                        // position in the final call, and a field if it is kept. Two same-typed
                        // arguments swapped in position would compile and store the wrong view.
                        id = R.id.cartItemProgress;
                        // The include's root is fetched as a plain View, because only its id is
                        // checked here; any further typing is left to the nested binding.
                        View cartItemProgress = rootView.findViewById(R.id.cartItemProgress);
                        if (cartItemProgress != null) {
                            // The nested bind runs at once, before the remaining ids are checked.
                            // Whatever it does with the included view happens even if a later
                            // lookup in this method fails and no binding is returned.
                            ProgressBarWithTextBinding progressBarWithTextBinding = ProgressBarWithTextBinding.bind(cartItemProgress);
                            id = R.id.cartItemsRecycler;
                            RecyclerView cartItemsRecycler = rootView.findViewById(R.id.cartItemsRecycler);
                            if (cartItemsRecycler != null) {
                                id = R.id.cartLineItemsConstraint;
                                ConstraintLayout cartLineItemsConstraint = rootView.findViewById(R.id.cartLineItemsConstraint);
                                if (cartLineItemsConstraint != null) {
                                    id = R.id.cartParentConstraint;
                                    ConstraintLayout cartParentConstraint = rootView.findViewById(R.id.cartParentConstraint);
                                    if (cartParentConstraint != null) {
                                        id = R.id.cartPickupLocationConstraint;
                                        ConstraintLayout cartPickupLocationConstraint = rootView.findViewById(R.id.cartPickupLocationConstraint);
                                        if (cartPickupLocationConstraint != null) {
                                            id = R.id.cartScrollView;
                                            NestedScrollView cartScrollView = rootView.findViewById(R.id.cartScrollView);
                                            if (cartScrollView != null) {
                                                id = R.id.cartStartGuideline;
                                                Guideline cartStartGuideline = rootView.findViewById(R.id.cartStartGuideline);
                                                if (cartStartGuideline != null) {
                                                    id = R.id.cartStoreNameText;
                                                    TextView cartStoreNameText = rootView.findViewById(R.id.cartStoreNameText);
                                                    if (cartStoreNameText != null) {
                                                        id = R.id.cartTotalConstraint;
                                                        ConstraintLayout cartTotalConstraint = rootView.findViewById(R.id.cartTotalConstraint);
                                                        if (cartTotalConstraint != null) {
                                                            id = R.id.cartTotalSplitLineView;
                                                            // Looked up as a bare View, like checkoutLineView
                                                            // below, so any view class with this id passes; only
                                                            // the typed lookups can fail on class.
                                                            View cartTotalSplitLineView = rootView.findViewById(R.id.cartTotalSplitLineView);
                                                            if (cartTotalSplitLineView != null) {
                                                                id = R.id.checkoutBtnContainer;
                                                                FrameLayout checkoutBtnContainer = rootView.findViewById(R.id.checkoutBtnContainer);
                                                                if (checkoutBtnContainer != null) {
                                                                    id = R.id.checkoutConstraint;
                                                                    ConstraintLayout checkoutConstraint = rootView.findViewById(R.id.checkoutConstraint);
                                                                    if (checkoutConstraint != null) {
                                                                        id = R.id.checkoutDollarText;
                                                                        TextView checkoutDollarText = rootView.findViewById(R.id.checkoutDollarText);
                                                                        if (checkoutDollarText != null) {
                                                                            id = R.id.checkoutLineView;
                                                                            View checkoutLineView = rootView.findViewById(R.id.checkoutLineView);
                                                                            if (checkoutLineView != null) {
                                                                                id = R.id.checkoutText;
                                                                                TextView checkoutText = rootView.findViewById(R.id.checkoutText);
                                                                                if (checkoutText != null) {
                                                                                    id = R.id.courierTipText;
                                                                                    TextView courierTipText = rootView.findViewById(R.id.courierTipText);
                                                                                    if (courierTipText != null) {
                                                                                        id = R.id.customTipButton;
                                                                                        TextView customTipButton = rootView.findViewById(R.id.customTipButton);
                                                                                        if (customTipButton != null) {
                                                                                            id = R.id.editCardImage;
                                                                                            ImageView editCardImage = rootView.findViewById(R.id.editCardImage);
                                                                                            if (editCardImage != null) {
                                                                                                id = R.id.emptyCartConstraint;
                                                                                                ConstraintLayout emptyCartConstraint = rootView.findViewById(R.id.emptyCartConstraint);
                                                                                                if (emptyCartConstraint != null) {
                                                                                                    id = R.id.endGuideline;
                                                                                                    Guideline endGuideline = rootView.findViewById(R.id.endGuideline);
                                                                                                    if (endGuideline != null) {
                                                                                                        id = R.id.layout_cafe_pickup_header;
                                                                                                        // Same pattern as cartItemProgress. The include root
                                                                                                        // with id layout_cafe_pickup_header is found as a
                                                                                                        // View and bound at once with
                                                                                                        // OrderSummaryBinding3.bind. The resulting object,
                                                                                                        // not the view, is what the constructor stores as
                                                                                                        // cafePickupHeader.
                                                                                                        View layoutCafePickupHeader = rootView.findViewById(R.id.layout_cafe_pickup_header);
                                                                                                        if (layoutCafePickupHeader != null) {
                                                                                                            OrderSummaryBinding3 orderSummaryBinding3 = OrderSummaryBinding3.bind(layoutCafePickupHeader);
                                                                                                            id = R.id.mapImage;
                                                                                                            ImageView mapImage = rootView.findViewById(R.id.mapImage);
                                                                                                            if (mapImage != null) {
                                                                                                                id = R.id.noTipButton;
                                                                                                                TextView noTipButton = rootView.findViewById(R.id.noTipButton);
                                                                                                                if (noTipButton != null) {
                                                                                                                    id = R.id.oneTipButton;
                                                                                                                    TextView oneTipButton = rootView.findViewById(R.id.oneTipButton);
                                                                                                                    if (oneTipButton != null) {
                                                                                                                        id = R.id.orderIsEmptyImage;
                                                                                                                        // orderIsEmptyImage and orderIsEmptyText must exist
                                                                                                                        // but can be reached only through getRoot; of that
                                                                                                                        // group, only emptyCartConstraint has a field.
                                                                                                                        ImageView orderIsEmptyImage = rootView.findViewById(R.id.orderIsEmptyImage);
                                                                                                                        if (orderIsEmptyImage != null) {
                                                                                                                            id = R.id.orderIsEmptyText;
                                                                                                                            TextView orderIsEmptyText = rootView.findViewById(R.id.orderIsEmptyText);
                                                                                                                            if (orderIsEmptyText != null) {
                                                                                                                                id = R.id.paymentCardConstraint;
                                                                                                                                ConstraintLayout paymentCardConstraint = rootView.findViewById(R.id.paymentCardConstraint);
                                                                                                                                if (paymentCardConstraint != null) {
                                                                                                                                    id = R.id.pickupNowAtText;
                                                                                                                                    TextView pickupNowAtText = rootView.findViewById(R.id.pickupNowAtText);
                                                                                                                                    if (pickupNowAtText != null) {
                                                                                                                                        id = R.id.promoCodeConstraint;
                                                                                                                                        ConstraintLayout promoCodeConstraint = rootView.findViewById(R.id.promoCodeConstraint);
                                                                                                                                        if (promoCodeConstraint != null) {
                                                                                                                                            id = R.id.promoCodeTagCloseImage;
                                                                                                                                            ImageView promoCodeTagCloseImage = rootView.findViewById(R.id.promoCodeTagCloseImage);
                                                                                                                                            if (promoCodeTagCloseImage != null) {
                                                                                                                                                id = R.id.promoCodeTagLinear;
                                                                                                                                                LinearLayout promoCodeTagLinear = rootView.findViewById(R.id.promoCodeTagLinear);
                                                                                                                                                if (promoCodeTagLinear != null) {
                                                                                                                                                    id = R.id.promoCodeTagText;
                                                                                                                                                    TextView promoCodeTagText = rootView.findViewById(R.id.promoCodeTagText);
                                                                                                                                                    if (promoCodeTagText != null) {
                                                                                                                                                        id = R.id.promoCodeText;
                                                                                                                                                        TextView promoCodeText = rootView.findViewById(R.id.promoCodeText);
                                                                                                                                                        if (promoCodeText != null) {
                                                                                                                                                            id = R.id.promoDollarText;
                                                                                                                                                            TextView promoDollarText = rootView.findViewById(R.id.promoDollarText);
                                                                                                                                                            if (promoDollarText != null) {
                                                                                                                                                                id = R.id.promoValueText;
                                                                                                                                                                TextView promoValueText = rootView.findViewById(R.id.promoValueText);
                                                                                                                                                                if (promoValueText != null) {
                                                                                                                                                                    id = R.id.quickOrderOfflineText;
                                                                                                                                                                    TextView quickOrderOfflineText = rootView.findViewById(R.id.quickOrderOfflineText);
                                                                                                                                                                    if (quickOrderOfflineText != null) {
                                                                                                                                                                        id = R.id.seeHowYouSaved;
                                                                                                                                                                        // Looked up as the androidx emoji EmojiTextView, so
                                                                                                                                                                        // the layout must use that class or a subclass for
                                                                                                                                                                        // this id, or the implicit cast throws.
                                                                                                                                                                        EmojiTextView seeHowYouSaved = rootView.findViewById(R.id.seeHowYouSaved);
                                                                                                                                                                        if (seeHowYouSaved != null) {
                                                                                                                                                                            id = R.id.startGuideline;
                                                                                                                                                                            Guideline startGuideline = rootView.findViewById(R.id.startGuideline);
                                                                                                                                                                            if (startGuideline != null) {
                                                                                                                                                                                id = R.id.subtotalDollarText;
                                                                                                                                                                                TextView subtotalDollarText = rootView.findViewById(R.id.subtotalDollarText);
                                                                                                                                                                                if (subtotalDollarText != null) {
                                                                                                                                                                                    id = R.id.subtotalLineItemText;
                                                                                                                                                                                    TextView subtotalLineItemText = rootView.findViewById(R.id.subtotalLineItemText);
                                                                                                                                                                                    if (subtotalLineItemText != null) {
                                                                                                                                                                                        id = R.id.taxDollarText;
                                                                                                                                                                                        TextView taxDollarText = rootView.findViewById(R.id.taxDollarText);
                                                                                                                                                                                        if (taxDollarText != null) {
                                                                                                                                                                                            id = R.id.taxLineItemText;
                                                                                                                                                                                            TextView taxLineItemText = rootView.findViewById(R.id.taxLineItemText);
                                                                                                                                                                                            if (taxLineItemText != null) {
                                                                                                                                                                                                id = R.id.threeTipButton;
                                                                                                                                                                                                TextView threeTipButton = rootView.findViewById(R.id.threeTipButton);
                                                                                                                                                                                                if (threeTipButton != null) {
                                                                                                                                                                                                    id = R.id.tipConstraint;
                                                                                                                                                                                                    ConstraintLayout tipConstraint = rootView.findViewById(R.id.tipConstraint);
                                                                                                                                                                                                    if (tipConstraint != null) {
                                                                                                                                                                                                        id = R.id.tipDollarText;
                                                                                                                                                                                                        TextView tipDollarText = rootView.findViewById(R.id.tipDollarText);
                                                                                                                                                                                                        if (tipDollarText != null) {
                                                                                                                                                                                                            id = R.id.tipLineItemText;
                                                                                                                                                                                                            TextView tipLineItemText = rootView.findViewById(R.id.tipLineItemText);
                                                                                                                                                                                                            if (tipLineItemText != null) {
                                                                                                                                                                                                                id = R.id.tipNoticeText;
                                                                                                                                                                                                                TextView tipNoticeText = rootView.findViewById(R.id.tipNoticeText);
                                                                                                                                                                                                                if (tipNoticeText != null) {
                                                                                                                                                                                                                    id = R.id.tipPriceText;
                                                                                                                                                                                                                    TextView tipPriceText = rootView.findViewById(R.id.tipPriceText);
                                                                                                                                                                                                                    if (tipPriceText != null) {
                                                                                                                                                                                                                        id = R.id.totalDiscountPrice;
                                                                                                                                                                                                                        TextView totalDiscountPrice = rootView.findViewById(R.id.totalDiscountPrice);
                                                                                                                                                                                                                        if (totalDiscountPrice != null) {
                                                                                                                                                                                                                            id = R.id.totalDiscountText;
                                                                                                                                                                                                                            TextView totalDiscountText = rootView.findViewById(R.id.totalDiscountText);
                                                                                                                                                                                                                            if (totalDiscountText != null) {
                                                                                                                                                                                                                                id = R.id.totalDiscountsConstraint;
                                                                                                                                                                                                                                // The checks follow ascending id-name order, with
                                                                                                                                                                                                                                // uppercase sorting before lowercase, which is why
                                                                                                                                                                                                                                // totalDiscountText comes before
                                                                                                                                                                                                                                // totalDiscountsConstraint. Keeping new ids at their
                                                                                                                                                                                                                                // sorted position keeps the choice of first-missing
                                                                                                                                                                                                                                // view predictable.
                                                                                                                                                                                                                                ConstraintLayout totalDiscountsConstraint = rootView.findViewById(R.id.totalDiscountsConstraint);
                                                                                                                                                                                                                                if (totalDiscountsConstraint != null) {
                                                                                                                                                                                                                                    id = R.id.totalDollarText;
                                                                                                                                                                                                                                    TextView totalDollarText = rootView.findViewById(R.id.totalDollarText);
                                                                                                                                                                                                                                    if (totalDollarText != null) {
                                                                                                                                                                                                                                        id = R.id.totalText;
                                                                                                                                                                                                                                        TextView totalText = rootView.findViewById(R.id.totalText);
                                                                                                                                                                                                                                        if (totalText != null) {
                                                                                                                                                                                                                                            id = R.id.twoTipButton;
                                                                                                                                                                                                                                            TextView twoTipButton = rootView.findViewById(R.id.twoTipButton);
                                                                                                                                                                                                                                            if (twoTipButton != null) {
                                                                                                                                                                                                                                                // Reached only when all 58 lookups have succeeded.
                                                                                                                                                                                                                                                // The arguments follow the constructor's parameter
                                                                                                                                                                                                                                                // order, which mirrors the lookup order. rootView is
                                                                                                                                                                                                                                                // cast only here, so a root of another class fails
                                                                                                                                                                                                                                                // at this last step.
                                                                                                                                                                                                                                                return new CartLayoutBinding((ConstraintLayout) rootView, cardImage, cardNameText, cartContainer, cartEndGuideline, progressBarWithTextBinding, cartItemsRecycler, cartLineItemsConstraint, cartParentConstraint, cartPickupLocationConstraint, cartScrollView, cartStartGuideline, cartStoreNameText, cartTotalConstraint, cartTotalSplitLineView, checkoutBtnContainer, checkoutConstraint, checkoutDollarText, checkoutLineView, checkoutText, courierTipText, customTipButton, editCardImage, emptyCartConstraint, endGuideline, orderSummaryBinding3, mapImage, noTipButton, oneTipButton, orderIsEmptyImage, orderIsEmptyText, paymentCardConstraint, pickupNowAtText, promoCodeConstraint, promoCodeTagCloseImage, promoCodeTagLinear, promoCodeTagText, promoCodeText, promoDollarText, promoValueText, quickOrderOfflineText, seeHowYouSaved, startGuideline, subtotalDollarText, subtotalLineItemText, taxDollarText, taxLineItemText, threeTipButton, tipConstraint, tipDollarText, tipLineItemText, tipNoticeText, tipPriceText, totalDiscountPrice, totalDiscountText, totalDiscountsConstraint, totalDollarText, totalText, twoTipButton);
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only by falling out of the chain after a null lookup. getResourceName turns the
        // numeric id into its package:type/entry name, so the message reads like "Missing required
        // view with ID: <package>:id/cardNameText". Callers that want to recover must catch
        // NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Private, so instances come only from bind after every lookup has succeeded. It does no
     * checking of its own and stores each value as given.
     */
    private CartLayoutBinding(ConstraintLayout rootView, ImageView cardImage, TextView cardNameText, FrameLayout cartContainer, Guideline cartEndGuideline, ProgressBarWithTextBinding cartItemProgress, RecyclerView cartItemsRecycler, ConstraintLayout cartLineItemsConstraint, ConstraintLayout cartParentConstraint, ConstraintLayout cartPickupLocationConstraint, NestedScrollView cartScrollView, Guideline cartStartGuideline, TextView cartStoreNameText, ConstraintLayout cartTotalConstraint, View cartTotalSplitLineView, FrameLayout checkoutBtnContainer, ConstraintLayout checkoutConstraint, TextView checkoutDollarText, View checkoutLineView, TextView checkoutText, TextView courierTipText, TextView customTipButton, ImageView editCardImage, ConstraintLayout emptyCartConstraint, Guideline endGuideline, OrderSummaryBinding3 cafePickupHeader, ImageView mapImage, TextView noTipButton, TextView oneTipButton, ImageView orderIsEmptyImage, TextView orderIsEmptyText, ConstraintLayout paymentCardConstraint, TextView pickupNowAtText, ConstraintLayout promoCodeConstraint, ImageView promoCodeTagCloseImage, LinearLayout promoCodeTagLinear, TextView promoCodeTagText, TextView promoCodeText, TextView promoDollarText, TextView promoValueText, TextView quickOrderOfflineText, EmojiTextView seeHowYouSaved, Guideline startGuideline, TextView subtotalDollarText, TextView subtotalLineItemText, TextView taxDollarText, TextView taxLineItemText, TextView threeTipButton, ConstraintLayout tipConstraint, TextView tipDollarText, TextView tipLineItemText, TextView tipNoticeText, TextView tipPriceText, TextView totalDiscountPrice, TextView totalDiscountText, ConstraintLayout totalDiscountsConstraint, TextView totalDollarText, TextView totalText, TextView twoTipButton) {
        this.rootLayout = rootView;
        this.cardImage = cardImage;
        this.cardNameText = cardNameText;
        this.cartItemProgress = cartItemProgress;
        this.cartItemsRecycler = cartItemsRecycler;
        this.cartParentConstraint = cartParentConstraint;
        this.cartPickupLocationConstraint = cartPickupLocationConstraint;
        this.cartScrollView = cartScrollView;
        this.cartStoreNameText = cartStoreNameText;
        this.checkoutBtnContainer = checkoutBtnContainer;
        this.checkoutConstraint = checkoutConstraint;
        this.checkoutDollarText = checkoutDollarText;
        this.checkoutText = checkoutText;
        this.customTipButton = customTipButton;
        this.editCardImage = editCardImage;
        this.emptyCartConstraint = emptyCartConstraint;
        this.cafePickupHeader = cafePickupHeader;
        this.noTipButton = noTipButton;
        this.oneTipButton = oneTipButton;
        this.paymentCardConstraint = paymentCardConstraint;
        this.pickupNowAtText = pickupNowAtText;
        this.promoCodeConstraint = promoCodeConstraint;
        this.promoCodeTagLinear = promoCodeTagLinear;
        this.promoCodeTagText = promoCodeTagText;
        this.promoDollarText = promoDollarText;
        this.promoValueText = promoValueText;
        this.quickOrderOfflineText = quickOrderOfflineText;
        this.subtotalDollarText = subtotalDollarText;
        this.taxDollarText = taxDollarText;
        this.threeTipButton = threeTipButton;
        this.tipConstraint = tipConstraint;
        this.tipDollarText = tipDollarText;
        this.tipLineItemText = tipLineItemText;
        this.tipNoticeText = tipNoticeText;
        this.tipPriceText = tipPriceText;
        this.totalDiscountPrice = totalDiscountPrice;
        this.totalDiscountsConstraint = totalDiscountsConstraint;
        this.totalDollarText = totalDollarText;
        this.twoTipButton = twoTipButton;
    }

    /**
     * Returns the same view that was passed to bind, typed as ConstraintLayout. Use it for the
     * whole tree rather than cartParentConstraint, which is a separate view found by id.
     */
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
