// Stand-in for the Google Places SDK for Android (com.google.android.libraries.places:places): the real
// one asks Google's servers, which no run here may reach. It searches the small address file shipped
// beside it (places/addresses.json) and has only the members the app calls.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.LocalAddresses;
import java.util.ArrayList;
import java.util.List;

/**
 * A search field over a list of matching addresses. Picking one returns RESULT_OK with the place
 * (read it with {@link Autocomplete#getPlaceFromIntent}); Back returns RESULT_CANCELED. The app's
 * manifest must declare it, as with the real SDK's activity.
 */
public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = 2;

    private final List<AutocompletePrediction> predictions = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String country = getIntent().getStringExtra(Autocomplete.EXTRA_COUNTRY);

        EditText query = new EditText(this);
        query.setSingleLine(true);
        query.setHint(getIntent().getStringExtra(Autocomplete.EXTRA_HINT) != null
                ? getIntent().getStringExtra(Autocomplete.EXTRA_HINT) : "Search");
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(query, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        query.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) { show(LocalAddresses.search(s.toString(), country, null)); }
        });
        list.setOnItemClickListener((parent, view, position, id) -> pick(position));

        String initial = getIntent().getStringExtra(Autocomplete.EXTRA_QUERY);
        if (initial != null) query.setText(initial);
    }

    private void show(List<AutocompletePrediction> found) {
        predictions.clear();
        predictions.addAll(found);
        adapter.clear();
        for (AutocompletePrediction p : found) adapter.add(p.getFullText(null).toString());
    }

    /** Returns the place of the row at [position]. */
    void pick(int position) {
        AutocompletePrediction p = predictions.get(position);
        setResult(RESULT_OK, new Intent().putExtra(Autocomplete.EXTRA_PLACE, LocalAddresses.place(p.getPlaceId())));
        finish();
    }
}
