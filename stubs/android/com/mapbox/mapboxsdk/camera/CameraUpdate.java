// Stand-in for the Mapbox Maps SDK for Android v9 (it needs its native renderer and an access token,
// which Robolectric cannot give it): the members the app calls. Nothing is drawn; state is kept.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.maps.MapboxMap;

public interface CameraUpdate {
    CameraPosition getCameraPosition(MapboxMap mapboxMap);
}
