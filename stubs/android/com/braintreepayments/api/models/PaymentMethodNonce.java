// Stand-in for Braintree Android SDK v3 PaymentMethodNonce: the one-time token sent to the app's server.
package com.braintreepayments.api.models;

public abstract class PaymentMethodNonce {
    protected final String nonce;
    protected final String description;

    protected PaymentMethodNonce(String nonce, String description) {
        this.nonce = nonce;
        this.description = description;
    }

    public String getNonce() {
        return nonce;
    }

    public String getDescription() {
        return description;
    }

    public abstract String getTypeLabel();
}
