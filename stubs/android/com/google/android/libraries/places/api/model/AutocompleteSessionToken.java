// Stand-in for the Google Places SDK for Android (com.google.android.libraries.places:places): the real
// one asks Google's servers, which no run here may reach. It searches the small address file shipped
// beside it (places/addresses.json) and has only the members the app calls.
package com.google.android.libraries.places.api.model;

import java.util.UUID;

public final class AutocompleteSessionToken {
    private final String id;

    private AutocompleteSessionToken(String id) {
        this.id = id;
    }

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken(UUID.randomUUID().toString());
    }

    @Override
    public String toString() {
        return id;
    }
}
