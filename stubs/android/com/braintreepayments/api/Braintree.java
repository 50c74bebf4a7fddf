// Part of the Braintree SDK stand-in (not an SDK class): the switch a test's own code sets to have card
// tokenisation succeed. Left false, the stand-in answers as an unpaid account: every tokenisation fails.
package com.braintreepayments.api;

public final class Braintree {
    /** Set only by tests: true makes Card.tokenize hand back a nonce the REST stand-in reads card data from. */
    public static volatile boolean acceptCardsForTests = false;

    private Braintree() {
    }
}
