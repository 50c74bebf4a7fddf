/*
 * Finds the eleven TextViews of an account menu under a ScrollView root and keeps them in public
 * final fields. The static bind method is the only way to build an instance. It looks each view up
 * by id in a fixed order. On the first lookup that returns null it throws a NullPointerException
 * naming that id, so a built binding never holds a null view. Unlike the data-binding classes
 * beside it, it keeps no dirty state and has no rebind step.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.foxtrotco.android.R;

/**
 * Each field is assigned once, from the views bind found, and never changes afterwards.
 */
public final class AccountMenuBinding {

    @NonNull
    public final TextView accountCreditText;
    @NonNull
    public final TextView addresses;
    @NonNull
    public final TextView billing;
    @NonNull
    public final TextView giftCards;
    @NonNull
    public final TextView logout;
    @NonNull
    public final TextView orderHistory;
    @NonNull
    public final TextView profile;
    @NonNull
    public final TextView referrals;
    @NonNull
    public final TextView supportContactUs;
    @NonNull
    public final TextView supportFaq;
    @NonNull
    public final TextView userName;

    /**
     * Lookups run in the order addresses, billing, giftCards, logout, orderHistory, profile,
     * referrals, supportContactUs, supportFAQ, tvAccountCredit, userName, and each nested check
     * runs only when the view before it was found. The root must be a ScrollView, or the cast on
     * the success path throws ClassCastException.
     */
    @NonNull
    public static AccountMenuBinding bind(@NonNull View view) {
        // Holds the id of the first missing view; every failing branch sets it before control
        // falls through to the throw.
        int i;
        TextView textView = (TextView) view.findViewById(R.id.addresses);
        if (textView != null) {
            TextView textView2 = (TextView) view.findViewById(R.id.billing);
            if (textView2 != null) {
                TextView textView3 = (TextView) view.findViewById(R.id.giftCards);
                if (textView3 != null) {
                    TextView textView4 = (TextView) view.findViewById(R.id.logout);
                    if (textView4 != null) {
                        TextView textView5 = (TextView) view.findViewById(R.id.orderHistory);
                        if (textView5 != null) {
                            TextView textView6 = (TextView) view.findViewById(R.id.profile);
                            if (textView6 != null) {
                                TextView textView7 = (TextView) view.findViewById(R.id.referrals);
                                if (textView7 != null) {
                                    TextView textView8 = (TextView) view.findViewById(R.id.supportContactUs);
                                    if (textView8 != null) {
                                        TextView textView9 = (TextView) view.findViewById(R.id.supportFAQ);
                                        if (textView9 != null) {
                                            // The tvAccountCredit id is the view stored as
                                            // accountCreditText, just as the supportFAQ id above
                                            // becomes supportFaq.
                                            TextView textView10 = (TextView) view.findViewById(R.id.tvAccountCredit);
                                            if (textView10 != null) {
                                                TextView textView11 = (TextView) view.findViewById(R.id.userName);
                                                if (textView11 != null) {
                                                    return new AccountMenuBinding((ScrollView) view, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11);
                                                }
                                                // Reached only when all ten earlier views exist, so
                                                // userName is the one reported.
                                                i = R.id.userName;
                                            } else {
                                                i = R.id.tvAccountCredit;
                                            }
                                        } else {
                                            i = R.id.supportFAQ;
                                        }
                                    } else {
                                        i = R.id.supportContactUs;
                                    }
                                } else {
                                    i = R.id.referrals;
                                }
                            } else {
                                i = R.id.profile;
                            }
                        } else {
                            i = R.id.orderHistory;
                        }
                    } else {
                        i = R.id.logout;
                    }
                } else {
                    i = R.id.giftCards;
                }
            } else {
                i = R.id.billing;
            }
        } else {
            i = R.id.addresses;
        }
        // getResourceName gives the full package:type/entry name. A layout that has addresses but
        // lacks billing yields a message ending in id/billing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Assigns the views to the fields by position, in the same order bind looked them up; the
     * tenth becomes accountCreditText.
     */
    private AccountMenuBinding(@NonNull ScrollView rootView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11) {
        this.addresses = textView;
        this.billing = textView2;
        this.giftCards = textView3;
        this.logout = textView4;
        this.orderHistory = textView5;
        this.profile = textView6;
        this.referrals = textView7;
        this.supportContactUs = textView8;
        this.supportFaq = textView9;
        this.accountCreditText = textView10;
        this.userName = textView11;
    }
}
