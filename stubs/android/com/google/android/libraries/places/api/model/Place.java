// Stand-in for the Google Places SDK for Android (com.google.android.libraries.places:places): the real
// one asks Google's servers, which no run here may reach. It searches the small address file shipped
// beside it (places/addresses.json) and has only the members the app calls.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;
import java.io.Serializable;

public final class Place implements Serializable {
    public enum Field { ID, NAME, ADDRESS, LAT_LNG, ADDRESS_COMPONENTS }

    private final String id;
    private final String name;
    private final String address;
    private final double latitude;
    private final double longitude;

    public Place(String id, String name, String address, double latitude, double longitude) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return new LatLng(latitude, longitude);
    }
}
