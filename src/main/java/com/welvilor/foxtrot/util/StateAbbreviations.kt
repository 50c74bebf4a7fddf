/*
 * Maps US state names to postal abbreviations and back with one search, find. The search compares
 * each constant's name and abbreviation with the key, ignoring case. fromStateName and lookup only
 * call find, so both also accept an abbreviation even though their parameter is called stateName.
 * UNKNOWN is never matched by the search; it is returned only when nothing else matches.
 */
package com.welvilor.foxtrot.util

/**
 * US states (and DC) with their two-letter postal abbreviations, e.g. "Illinois" ↔ "IL". Lookups
 * that match nothing give [UNKNOWN], whose name and abbreviation are empty.
 */
enum class StateAbbreviations(val stateName: String, val abbreviation: String) {
    ALABAMA("Alabama", "AL"),
    ALASKA("Alaska", "AK"),
    ARIZONA("Arizona", "AZ"),
    ARKANSAS("Arkansas", "AR"),
    CALIFORNIA("California", "CA"),
    COLORADO("Colorado", "CO"),
    CONNECTICUT("Connecticut", "CT"),
    DELAWARE("Delaware", "DE"),
    DISTRICT_OF_COLUMBIA("District of Columbia", "DC"),
    FLORIDA("Florida", "FL"),
    GEORGIA("Georgia", "GA"),
    HAWAII("Hawaii", "HI"),
    IDAHO("Idaho", "ID"),
    ILLINOIS("Illinois", "IL"),
    INDIANA("Indiana", "IN"),
    IOWA("Iowa", "IA"),
    KANSAS("Kansas", "KS"),
    KENTUCKY("Kentucky", "KY"),
    LOUISIANA("Louisiana", "LA"),
    MAINE("Maine", "ME"),
    MARYLAND("Maryland", "MD"),
    MASSACHUSETTS("Massachusetts", "MA"),
    MICHIGAN("Michigan", "MI"),
    MINNESOTA("Minnesota", "MN"),
    MISSISSIPPI("Mississippi", "MS"),
    MISSOURI("Missouri", "MO"),
    MONTANA("Montana", "MT"),
    NEBRASKA("Nebraska", "NE"),
    NEVADA("Nevada", "NV"),
    NEW_HAMPSHIRE("New Hampshire", "NH"),
    NEW_JERSEY("New Jersey", "NJ"),
    NEW_MEXICO("New Mexico", "NM"),
    NEW_YORK("New York", "NY"),
    NORTH_CAROLINA("North Carolina", "NC"),
    NORTH_DAKOTA("North Dakota", "ND"),
    OHIO("Ohio", "OH"),
    OKLAHOMA("Oklahoma", "OK"),
    OREGON("Oregon", "OR"),
    PENNSYLVANIA("Pennsylvania", "PA"),
    RHODE_ISLAND("Rhode Island", "RI"),
    SOUTH_CAROLINA("South Carolina", "SC"),
    SOUTH_DAKOTA("South Dakota", "SD"),
    TENNESSEE("Tennessee", "TN"),
    TEXAS("Texas", "TX"),
    UTAH("Utah", "UT"),
    VERMONT("Vermont", "VT"),
    VIRGINIA("Virginia", "VA"),
    WASHINGTON("Washington", "WA"),
    WEST_VIRGINIA("West Virginia", "WV"),
    WISCONSIN("Wisconsin", "WI"),
    WYOMING("Wyoming", "WY"),
    UNKNOWN("", "");

    companion object {
        /** Matches a full state name or an abbreviation, ignoring case and surrounding blanks. */
        fun find(nameOrAbbreviation: String?): StateAbbreviations {
            // Null becomes empty and surrounding blanks are trimmed, so " ne ", "NE" and
            // "nebraska" all resolve to NEBRASKA.
            val key = nameOrAbbreviation?.trim().orEmpty()
            if (key.isEmpty()) return UNKNOWN
            // Linear scan in declaration order. Names and abbreviations are all distinct and a
            // two-letter key can't equal a full name, so at most one constant can match any key.
            return values().firstOrNull {
                it != UNKNOWN && (it.stateName.equals(key, true) || it.abbreviation.equals(key, true))
            } ?: UNKNOWN
        }

        /**
         * Alias of find: an abbreviation such as "IL" works here too.
         */
        fun fromStateName(stateName: String?) = find(stateName)

        /**
         * Another alias of find, with the same matching rules.
         */
        fun lookup(stateName: String?) = find(stateName)
    }
}
