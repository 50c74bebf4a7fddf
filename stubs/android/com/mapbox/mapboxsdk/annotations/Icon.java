// Stand-in for the Mapbox Maps SDK for Android v9 (it needs its native renderer and an access token,
// which Robolectric cannot give it): the members the app calls. Nothing is drawn; state is kept.
package com.mapbox.mapboxsdk.annotations;

import android.graphics.Bitmap;

public class Icon {
    private final String id;
    private final Bitmap bitmap;

    Icon(String id, Bitmap bitmap) {
        this.id = id;
        this.bitmap = bitmap;
    }

    public String getId() {
        return id;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
