// Stand-in for the Mapbox Maps SDK for Android v9 (it needs its native renderer and an access token,
// which Robolectric cannot give it): the members the app calls. Nothing is drawn; state is kept.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition cameraPosition) {
        return mapboxMap -> {
            CameraPosition current = mapboxMap.getCameraPosition();
            return new CameraPosition(
                    cameraPosition.target != null ? cameraPosition.target : current.target,
                    cameraPosition.zoom >= 0 ? cameraPosition.zoom : current.zoom,
                    cameraPosition.tilt >= 0 ? cameraPosition.tilt : current.tilt,
                    cameraPosition.bearing >= 0 ? cameraPosition.bearing : current.bearing);
        };
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return newCameraPosition(new CameraPosition.Builder().target(latLng).build());
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, double zoom) {
        return newCameraPosition(new CameraPosition.Builder().target(latLng).zoom(zoom).build());
    }

    public static CameraUpdate zoomTo(double zoom) {
        return newCameraPosition(new CameraPosition.Builder().zoom(zoom).build());
    }
}
