// Stand-in for Braintree Android SDK v3 AuthorizationException (the gateway refused the request).
package com.braintreepayments.api.exceptions;

public class AuthorizationException extends Exception {
    public AuthorizationException(String message) {
        super(message);
    }
}
