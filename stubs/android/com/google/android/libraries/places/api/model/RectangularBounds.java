// Stand-in for the Google Places SDK for Android (com.google.android.libraries.places:places): the real
// one asks Google's servers, which no run here may reach. It searches the small address file shipped
// beside it (places/addresses.json) and has only the members the app calls.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class RectangularBounds implements LocationBias {
    private final LatLng southwest;
    private final LatLng northeast;

    private RectangularBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    /** As in the real SDK, the south-west corner may not lie north of the north-east one. */
    public static RectangularBounds newInstance(LatLng southwest, LatLng northeast) {
        if (southwest.latitude > northeast.latitude)
            throw new IllegalArgumentException("southern latitude exceeds northern latitude");
        return new RectangularBounds(southwest, northeast);
    }

    public LatLng getSouthwest() {
        return southwest;
    }

    public LatLng getNortheast() {
        return northeast;
    }

    /** A box whose west edge lies east of its east edge wraps across the 180th meridian. */
    @Override
    public boolean contains(double latitude, double longitude) {
        if (latitude < southwest.latitude || latitude > northeast.latitude) return false;
        return southwest.longitude <= northeast.longitude
                ? longitude >= southwest.longitude && longitude <= northeast.longitude
                : longitude >= southwest.longitude || longitude <= northeast.longitude;
    }
}
