/*
 * Plain enum of four fulfilment choices, CAFE, PICKUP, DELIVERY and UNKNOWN, carrying no extra
 * data.
 */
package com.welvilor.foxtrot.model;

public enum FulfilmentMethod {
    CAFE,
    PICKUP,
    DELIVERY,
    UNKNOWN
}
