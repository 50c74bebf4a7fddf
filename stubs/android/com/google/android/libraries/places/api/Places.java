// Stand-in for the Google Places SDK for Android (com.google.android.libraries.places:places): the real
// one asks Google's servers, which no run here may reach. It searches the small address file shipped
// beside it (places/addresses.json) and has only the members the app calls.
package com.google.android.libraries.places.api;

import android.content.Context;
import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static String apiKey;

    private Places() {}

    public static void initialize(Context context, String key) {
        apiKey = key;
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }

    public static PlacesClient createClient(Context context) {
        if (!isInitialized()) throw new IllegalStateException("Places must be initialized first.");
        return new PlacesClient.LocalPlacesClient();
    }
}
