// Stand-in for Braintree Android SDK v3 InvalidArgumentException (bad tokenisation key or argument).
package com.braintreepayments.api.exceptions;

public class InvalidArgumentException extends Exception {
    public InvalidArgumentException(String message) {
        super(message);
    }
}
