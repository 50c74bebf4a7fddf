// Stand-in for the Google Places SDK for Android (com.google.android.libraries.places:places): the real
// one asks Google's servers, which no run here may reach. It searches the small address file shipped
// beside it (places/addresses.json) and has only the members the app calls.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

public final class AutocompletePrediction {
    private final String placeId;
    private final String primaryText;
    private final String secondaryText;

    public AutocompletePrediction(String placeId, String primaryText, String secondaryText) {
        this.placeId = placeId;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public String getPlaceId() {
        return placeId;
    }

    /** The primary and secondary text joined by a comma; a style, when given, covers the primary text. */
    public SpannableString getFullText(CharacterStyle style) {
        return styled(primaryText + ", " + secondaryText, style, primaryText.length());
    }

    public SpannableString getPrimaryText(CharacterStyle style) {
        return styled(primaryText, style, primaryText.length());
    }

    public SpannableString getSecondaryText(CharacterStyle style) {
        return styled(secondaryText, style, secondaryText.length());
    }

    private static SpannableString styled(String text, CharacterStyle style, int end) {
        SpannableString s = new SpannableString(text);
        if (style != null) s.setSpan(CharacterStyle.wrap(style), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }
}
