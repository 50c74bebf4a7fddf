// Stand-in for Braintree Android SDK v3 (com.braintreepayments.api:braintree): BraintreeFragment, the client
// handle that Card.tokenize works through. No network: it keeps the host activity, whose listeners get the
// results. Any non-empty key is accepted (the real SDK checks the tokenisation key's shape and reaches its
// gateway).
package com.braintreepayments.api;

import androidx.appcompat.app.AppCompatActivity;

import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.models.PaymentMethodNonce;

public class BraintreeFragment {
    private final AppCompatActivity activity;
    private final String authorization;

    private BraintreeFragment(AppCompatActivity activity, String authorization) {
        this.activity = activity;
        this.authorization = authorization;
    }

    public static BraintreeFragment newInstance(AppCompatActivity activity, String authorization)
            throws InvalidArgumentException {
        if (activity == null) throw new InvalidArgumentException("Activity is null");
        if (authorization == null || authorization.isEmpty())
            throw new InvalidArgumentException("Tokenization Key or client token was invalid.");
        return new BraintreeFragment(activity, authorization);
    }

    public String getAuthorization() {
        return authorization;
    }

    void postCallback(PaymentMethodNonce nonce) {
        if (activity instanceof PaymentMethodNonceCreatedListener)
            ((PaymentMethodNonceCreatedListener) activity).onPaymentMethodNonceCreated(nonce);
    }

    void postCallback(Exception error) {
        if (activity instanceof BraintreeErrorListener) ((BraintreeErrorListener) activity).onError(error);
    }
}
