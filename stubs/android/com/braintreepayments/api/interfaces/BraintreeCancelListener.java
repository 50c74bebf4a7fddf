// Stand-in for Braintree Android SDK v3 BraintreeCancelListener. Card tokenisation never cancels, so the
// stand-in gives onCancel an empty default (the hosts here do not override it).
package com.braintreepayments.api.interfaces;

public interface BraintreeCancelListener {
    default void onCancel(int requestCode) {
    }
}
