// Stand-in for Braintree Android SDK v3 Card: tokenises a card through a BraintreeFragment. Unpaid unless a
// test sets Braintree.acceptCardsForTests: then the error listener gets an AuthorizationException. With the
// switch set, the nonce listener gets "fake-valid-nonce-<number>-<month>-<year>", which the REST stand-in
// (stubs/server) turns into a saved card.
package com.braintreepayments.api;

import com.braintreepayments.api.exceptions.AuthorizationException;
import com.braintreepayments.api.models.CardBuilder;
import com.braintreepayments.api.models.CardNonce;

public class Card {
    private Card() {
    }

    public static void tokenize(BraintreeFragment fragment, CardBuilder cardBuilder) {
        if (!Braintree.acceptCardsForTests) {
            fragment.postCallback(new AuthorizationException(
                    "Card payments are not enabled for this merchant account."));
            return;
        }
        String number = cardBuilder.getCardNumber() == null ? "" : cardBuilder.getCardNumber().replaceAll("\\D", "");
        String nonce = "fake-valid-nonce-" + number + "-" + cardBuilder.getExpirationMonth() + "-"
                + cardBuilder.getExpirationYear();
        fragment.postCallback(new CardNonce(nonce, number));
    }
}
