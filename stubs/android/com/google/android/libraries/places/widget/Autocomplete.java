// Stand-in for the Google Places SDK for Android (com.google.android.libraries.places:places): the real
// one asks Google's servers, which no run here may reach. It searches the small address file shipped
// beside it (places/addresses.json) and has only the members the app calls.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import java.util.ArrayList;
import java.util.List;

public final class Autocomplete {
    static final String EXTRA_PLACE = "places/place";
    static final String EXTRA_COUNTRY = "places/country";
    static final String EXTRA_QUERY = "places/initial_query";
    static final String EXTRA_HINT = "places/hint";

    private Autocomplete() {}

    /** The place the user picked in {@link AutocompleteActivity}, or null when the result has none. */
    public static Place getPlaceFromIntent(Intent intent) {
        return (Place) intent.getSerializableExtra(EXTRA_PLACE);
    }

    /** Builds the intent that starts {@link AutocompleteActivity}; start it for a result. */
    public static final class IntentBuilder {
        private final AutocompleteActivityMode mode;
        private final List<Place.Field> fields;
        private String country;
        private String initialQuery;
        private String hint;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.mode = mode;
            this.fields = fields;
        }

        public IntentBuilder setCountry(String country) { this.country = country; return this; }
        public IntentBuilder setTypeFilter(TypeFilter typeFilter) { return this; }
        public IntentBuilder setInitialQuery(String query) { this.initialQuery = query; return this; }
        public IntentBuilder setHint(String hint) { this.hint = hint; return this; }

        public Intent build(Context context) {
            return new Intent(context, AutocompleteActivity.class)
                    .putExtra("places/mode", mode.name())
                    .putExtra("places/fields", new ArrayList<>(fields))
                    .putExtra(EXTRA_COUNTRY, country)
                    .putExtra(EXTRA_QUERY, initialQuery)
                    .putExtra(EXTRA_HINT, hint);
        }
    }
}
