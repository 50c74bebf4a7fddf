// Stand-in for Braintree Android SDK v3 CardNonce.
package com.braintreepayments.api.models;

public class CardNonce extends PaymentMethodNonce {
    private final String lastFour;

    public CardNonce(String nonce, String cardNumber) {
        super(nonce, "ending in " + last(cardNumber, 2));
        this.lastFour = last(cardNumber, 4);
    }

    private static String last(String s, int n) {
        return s.length() <= n ? s : s.substring(s.length() - n);
    }

    public String getLastFour() {
        return lastFour;
    }

    public String getLastTwo() {
        return last(lastFour, 2);
    }

    /**
     * Fixed in this stub; the SDK gives the card's brand.
     */
    @Override
    public String getTypeLabel() {
        return "Card";
    }
}
