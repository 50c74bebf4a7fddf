// Stand-in for the Mapbox Maps SDK for Android v9 (it needs its native renderer and an access token,
// which Robolectric cannot give it): the members the app calls. Nothing is drawn; state is kept.
package com.mapbox.mapboxsdk.maps;

/**
 * Only records each flag, and all start true. Nothing is shown, hidden or applied to touch
 * handling, as it is in the SDK.
 */
public final class UiSettings {
    private boolean compassEnabled = true;
    private boolean logoEnabled = true;
    private boolean attributionEnabled = true;
    private boolean rotateGesturesEnabled = true;
    private boolean tiltGesturesEnabled = true;
    private boolean zoomGesturesEnabled = true;
    private boolean scrollGesturesEnabled = true;
    private boolean doubleTapGesturesEnabled = true;

    public boolean isCompassEnabled() { return compassEnabled; }
    public void setCompassEnabled(boolean enabled) { compassEnabled = enabled; }
    public boolean isLogoEnabled() { return logoEnabled; }
    public void setLogoEnabled(boolean enabled) { logoEnabled = enabled; }
    public boolean isAttributionEnabled() { return attributionEnabled; }
    public void setAttributionEnabled(boolean enabled) { attributionEnabled = enabled; }
    public boolean isRotateGesturesEnabled() { return rotateGesturesEnabled; }
    public void setRotateGesturesEnabled(boolean enabled) { rotateGesturesEnabled = enabled; }
    public boolean isTiltGesturesEnabled() { return tiltGesturesEnabled; }
    public void setTiltGesturesEnabled(boolean enabled) { tiltGesturesEnabled = enabled; }
    public boolean isZoomGesturesEnabled() { return zoomGesturesEnabled; }
    public void setZoomGesturesEnabled(boolean enabled) { zoomGesturesEnabled = enabled; }
    public boolean isScrollGesturesEnabled() { return scrollGesturesEnabled; }
    public void setScrollGesturesEnabled(boolean enabled) { scrollGesturesEnabled = enabled; }
    public boolean isDoubleTapGesturesEnabled() { return doubleTapGesturesEnabled; }
    public void setDoubleTapGesturesEnabled(boolean enabled) { doubleTapGesturesEnabled = enabled; }

    /**
     * The SDK's version also sets quick-zoom gestures, which have no flag here.
     */
    public void setAllGesturesEnabled(boolean enabled) {
        setRotateGesturesEnabled(enabled);
        setTiltGesturesEnabled(enabled);
        setZoomGesturesEnabled(enabled);
        setScrollGesturesEnabled(enabled);
        setDoubleTapGesturesEnabled(enabled);
    }
}
