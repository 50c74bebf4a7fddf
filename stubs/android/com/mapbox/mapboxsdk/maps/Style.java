// Stand-in for the Mapbox Maps SDK for Android v9 (it needs its native renderer and an access token,
// which Robolectric cannot give it): the members the app calls. Nothing is drawn; state is kept.
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;

import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps sources, layers and images in maps keyed by id, in insertion order, and renders nothing.
 */
public class Style {
    public static final String MAPBOX_STREETS = "mapbox://styles/mapbox/streets-v11";
    public static final String OUTDOORS = "mapbox://styles/mapbox/outdoors-v11";
    public static final String LIGHT = "mapbox://styles/mapbox/light-v10";
    public static final String DARK = "mapbox://styles/mapbox/dark-v10";
    public static final String SATELLITE = "mapbox://styles/mapbox/satellite-v9";
    public static final String SATELLITE_STREETS = "mapbox://styles/mapbox/satellite-streets-v11";
    public static final String TRAFFIC_DAY = "mapbox://styles/mapbox/traffic-day-v2";
    public static final String TRAFFIC_NIGHT = "mapbox://styles/mapbox/traffic-night-v2";

    private final String uri;
    private final Map<String, Source> sources = new LinkedHashMap<>();
    private final Map<String, Layer> layers = new LinkedHashMap<>();
    private final Map<String, Bitmap> images = new LinkedHashMap<>();

    Style(Builder builder) {
        this.uri = builder.uri;
        for (Source source : builder.sources) addSource(source);
        for (Layer layer : builder.layers) addLayer(layer);
        images.putAll(builder.images);
    }

    public String getUri() {
        return uri;
    }

    /**
     * Always true here. In the SDK it is false while the style is still loading.
     */
    public boolean isFullyLoaded() {
        return true;
    }

    /**
     * A repeated source id replaces the earlier source here. The SDK throws
     * CannotAddSourceException instead.
     */
    public void addSource(Source source) {
        sources.put(source.getId(), source);
    }

    public Source getSource(String id) {
        return sources.get(id);
    }

    public boolean removeSource(String id) {
        return sources.remove(id) != null;
    }

    /**
     * A repeated layer id replaces the earlier layer here. The SDK throws CannotAddLayerException
     * instead.
     */
    public void addLayer(Layer layer) {
        layers.put(layer.getId(), layer);
    }

    public Layer getLayer(String id) {
        return layers.get(id);
    }

    public boolean removeLayer(String id) {
        return layers.remove(id) != null;
    }

    public void addImage(String name, Bitmap image) {
        images.put(name, image);
    }

    public Bitmap getImage(String id) {
        return images.get(id);
    }

    public void removeImage(String name) {
        images.remove(name);
    }

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }

    public static class Builder {
        private String uri;
        private final java.util.List<Source> sources = new java.util.ArrayList<>();
        private final java.util.List<Layer> layers = new java.util.ArrayList<>();
        private final Map<String, Bitmap> images = new LinkedHashMap<>();

        public Builder fromUri(String uri) {
            this.uri = uri;
            return this;
        }

        public Builder fromUrl(String url) {
            return fromUri(url);
        }

        public Builder withSource(Source source) {
            sources.add(source);
            return this;
        }

        public Builder withSources(Source... sources) {
            for (Source source : sources) withSource(source);
            return this;
        }

        public Builder withLayer(Layer layer) {
            layers.add(layer);
            return this;
        }

        public Builder withLayers(Layer... layers) {
            for (Layer layer : layers) withLayer(layer);
            return this;
        }

        public Builder withImage(String id, Bitmap image) {
            images.put(id, image);
            return this;
        }

        public String getUri() {
            return uri;
        }

        Style build() {
            return new Style(this);
        }
    }
}
