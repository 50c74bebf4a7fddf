/*
 * Kinds of customer, each tied to a fixed lowercase string returned by getValue; STORE_TEAM, for
 * example, gives store_team_member.
 */
package com.welvilor.foxtrot.model;

public enum CustomerType {
    CORPORATE("corporate"),
    STANDARD("standard"),
    STORE_TEAM("store_team_member");

    private final String value;

    CustomerType(String value) {

        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
