// Stand-in for the Google Places SDK for Android (com.google.android.libraries.places:places): the real
// one asks Google's servers, which no run here may reach. It searches the small address file shipped
// beside it (places/addresses.json) and has only the members the app calls.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.LocationBias;
import com.google.android.libraries.places.api.model.TypeFilter;

public final class FindAutocompletePredictionsRequest {
    private final String query;
    private final String country;
    private final TypeFilter typeFilter;
    private final LocationBias locationBias;
    private final AutocompleteSessionToken sessionToken;

    private FindAutocompletePredictionsRequest(Builder b) {
        query = b.query;
        country = b.country;
        typeFilter = b.typeFilter;
        locationBias = b.locationBias;
        sessionToken = b.sessionToken;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static FindAutocompletePredictionsRequest newInstance(String query) {
        return builder().setQuery(query).build();
    }

    public String getQuery() { return query; }
    public String getCountry() { return country; }
    public TypeFilter getTypeFilter() { return typeFilter; }
    public LocationBias getLocationBias() { return locationBias; }
    public AutocompleteSessionToken getSessionToken() { return sessionToken; }

    /** Each setter replaces the value set before, as in the real SDK. */
    public static final class Builder {
        private String query;
        private String country;
        private TypeFilter typeFilter;
        private LocationBias locationBias;
        private AutocompleteSessionToken sessionToken;

        public Builder setQuery(String query) { this.query = query; return this; }
        public Builder setCountry(String country) { this.country = country; return this; }
        public Builder setTypeFilter(TypeFilter typeFilter) { this.typeFilter = typeFilter; return this; }
        public Builder setLocationBias(LocationBias locationBias) { this.locationBias = locationBias; return this; }
        public Builder setSessionToken(AutocompleteSessionToken token) { this.sessionToken = token; return this; }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(this);
        }
    }
}
