// Stand-in for the Google Places SDK for Android (com.google.android.libraries.places:places): the real
// one asks Google's servers, which no run here may reach. It searches the small address file shipped
// beside it (places/addresses.json) and has only the members the app calls.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.LocationBias;
import com.google.android.libraries.places.api.model.Place;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The shipped address file (all in the US) and the search over it. */
public final class LocalAddresses {
    private static final int MAX_RESULTS = 5;
    private static JSONArray entries;

    private LocalAddresses() {}

    /**
     * Entries whose full text holds every word of the query, those inside the bias first; a blank
     * query or a country other than the US finds nothing.
     */
    public static List<AutocompletePrediction> search(String query, String country, LocationBias bias) {
        List<AutocompletePrediction> inside = new ArrayList<>();
        List<AutocompletePrediction> outside = new ArrayList<>();
        if (query == null || query.trim().isEmpty()) return inside;
        if (country != null && !country.equalsIgnoreCase("us")) return inside;
        String[] words = query.toLowerCase(Locale.US).replace(",", " ").trim().split("\\s+");
        JSONArray all = entries();
        for (int i = 0; i < all.length(); i++) {
            JSONObject e = all.optJSONObject(i);
            String full = (e.optString("primary") + ", " + e.optString("secondary")).toLowerCase(Locale.US);
            boolean matches = true;
            for (String w : words) matches &= full.contains(w);
            if (!matches) continue;
            AutocompletePrediction p = new AutocompletePrediction(e.optString("id"), e.optString("primary"), e.optString("secondary"));
            if (bias == null || bias.contains(e.optDouble("lat"), e.optDouble("lng"))) inside.add(p); else outside.add(p);
        }
        inside.addAll(outside);
        return inside.size() > MAX_RESULTS ? new ArrayList<>(inside.subList(0, MAX_RESULTS)) : inside;
    }

    public static Place place(String placeId) {
        JSONArray all = entries();
        for (int i = 0; i < all.length(); i++) {
            JSONObject e = all.optJSONObject(i);
            if (e.optString("id").equals(placeId))
                return new Place(placeId, e.optString("primary"), e.optString("primary") + ", " + e.optString("secondary"),
                        e.optDouble("lat"), e.optDouble("lng"));
        }
        return null;
    }

    private static synchronized JSONArray entries() {
        if (entries == null) {
            try (InputStream in = LocalAddresses.class.getResourceAsStream("/com/google/android/libraries/places/addresses.json")) {
                if (in == null) throw new IllegalStateException("places/addresses.json is missing");
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                entries = new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("places/addresses.json can't be read", e);
            }
        }
        return entries;
    }
}
