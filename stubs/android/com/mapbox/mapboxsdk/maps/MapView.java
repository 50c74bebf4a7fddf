// Stand-in for the Mapbox Maps SDK's MapView (the SDK needs its native renderer and a token, which
// Robolectric cannot give it): an empty FrameLayout.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
