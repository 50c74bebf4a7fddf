// Stand-in for the Mapbox Maps SDK's MapView (the SDK needs its native renderer and a token, which
// Robolectric cannot give it): a plain FrameLayout that draws nothing, holds one MapboxMap and hands it
// to map-ready callbacks once the view is created.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private final MapboxMap mapboxMap = new MapboxMap();
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private boolean created;
    private boolean destroyed;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The map is ready after onCreate; callbacks asked for earlier wait for it. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        if (destroyed || callback == null) return;
        if (created) {
            post(() -> {
                if (!destroyed) callback.onMapReady(mapboxMap);
            });
        } else {
            pending.add(callback);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
        List<OnMapReadyCallback> callbacks = new ArrayList<>(pending);
        pending.clear();
        for (OnMapReadyCallback callback : callbacks) getMapAsync(callback);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // a map whose host never calls onCreate is still made ready once it is on screen
        if (!created) onCreate(null);
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
        destroyed = true;
        pending.clear();
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
