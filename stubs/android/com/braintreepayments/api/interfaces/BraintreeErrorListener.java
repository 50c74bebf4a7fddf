// Stand-in for Braintree Android SDK v3 BraintreeErrorListener.
package com.braintreepayments.api.interfaces;

public interface BraintreeErrorListener {
    void onError(Exception error);
}
