// Stand-in for the Mapbox Maps SDK for Android v9 (it needs its native renderer and an access token,
// which Robolectric cannot give it): the members the app calls. Nothing is drawn; state is kept.
package com.mapbox.mapboxsdk.style.sources;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Geometry;

public class GeoJsonSource extends Source {
    private String json;

    public GeoJsonSource(String id) {
        super(id);
    }

    public GeoJsonSource(String id, FeatureCollection features) {
        super(id);
        setGeoJson(features);
    }

    public GeoJsonSource(String id, Feature feature) {
        super(id);
        setGeoJson(feature);
    }

    public GeoJsonSource(String id, Geometry geometry) {
        super(id);
        setGeoJson(geometry);
    }

    public GeoJsonSource(String id, String geoJson) {
        super(id);
        setGeoJson(geoJson);
    }

    public void setGeoJson(FeatureCollection features) {
        this.json = features == null ? null : features.toJson();
    }

    public void setGeoJson(Feature feature) {
        this.json = feature == null ? null : feature.toJson();
    }

    public void setGeoJson(Geometry geometry) {
        this.json = geometry == null ? null : geometry.toJson();
    }

    public void setGeoJson(String json) {
        this.json = json;
    }

    /** The GeoJSON the source holds. */
    public String getGeoJson() {
        return json;
    }
}
