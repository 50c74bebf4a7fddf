/*
 * Shows an event from the home feed: its headline image, title, description, a location line built
 * from the store, the date, a time range, an RSVP button and a small fixed map of the store. The
 * element arrives through newInstance's arguments and is read in onCreate. onViewCreated then
 * creates the map view, places the store marker and fills in the text views. Each lifecycle
 * callback of the fragment is passed on to the MapView. The location text and the map both come
 * from the element's storeInformation, and a missing element or store hides the map.
 */
package com.welvilor.foxtrot.ui.home.detail

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import com.welvilor.foxtrot.base.BaseBindingFragment
import com.welvilor.foxtrot.binding.MapBinding
import com.welvilor.foxtrot.model.HomeResponse.Element
import com.welvilor.foxtrot.util.DateFormatUtils
import com.welvilor.foxtrot.util.ViewBindings
import com.welvilor.foxtrot.util.hide
import com.foxtrotco.android.R
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource

/**
 * Display Event Detail information
 */
class EventDetailFragment : BaseBindingFragment<MapBinding>() {


    private var element: Element? = null

    override fun getLayoutId(): Int = R.layout.fragment_event_detail
    /**
     * Point features drawn as markers. setupMap adds the store point, and both styles build their
     * GeoJSON source from this list.
     */
    private val features: MutableList<Feature> = arrayListOf()
    /**
     * These three names link the GeoJSON source, the marker image and the symbol layer to each
     * other inside the map style.
     */
    private val sourceId = "SOURCE_ID"
    private val iconId = "ICON_ID"
    private val layerId = "LAYER_ID"


    companion object {
        fun newInstance(element: Element): EventDetailFragment {
            val args = Bundle()
            args.putSerializable("element", element)
            val fragment = EventDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Rounds to the nearest pixel: 35 dp at density 2.0 gives 70.5 and so 70, and 45 dp at density
     * 1.5 gives 68.
     */
    private fun dpToPx(dp: Int): Int {
        val density: Float = resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }

    private fun populateDetails() {
        element?.let { element ->
            ViewBindings.loadImageUrl(
                binding.ivEventImage,
                element.headlineAssetAppUrl
            )
            binding.tvEventTitle.text = element.name
            binding.tvEventDescription.text = element.description
            // Each store field that is present is appended with a leading comma. A store with only
            // name A and city B gives Maplecorner, A, B, and a store with no fields leaves just
            // Maplecorner.
            val storeAddress = StringBuilder()

            if (element.storeInformation?.name != null) {
                storeAddress.append(", " + element.storeInformation?.name)
            }
            if (element.storeInformation?.address != null) {
                storeAddress.append(", " + element.storeInformation?.address)
            }
            if (element.storeInformation?.city != null) {
                storeAddress.append(", " + element.storeInformation?.city)
            }
            if (element.storeInformation?.state != null) {
                storeAddress.append(", " + element.storeInformation?.state)
            }
            if (element.storeInformation?.zip != null) {
                storeAddress.append(", " + element.storeInformation?.zip)
            }
            binding.tvEventLocation.text =
                StringBuilder("Maplecorner${storeAddress}").toString()

            // Month name and two-digit day; a null start leaves the text empty.
            binding.tvEventDate.text = element.startDatetime?.let {
                DateFormatUtils.formatDate(
                    it,
                    "MMMM dd"
                )
            }
            val start = element.startDatetime?.let {
                DateFormatUtils.formatTimeOnly(
                    it
                )
            } ?: ""
            val end = element.endDatetime?.let {
                DateFormatUtils.formatTimeOnly(
                    it,
                    true
                )
            } ?: ""
            // A missing start or end leaves its side blank, so with no end time the text ends in a
            // bare dash.
            binding.tvEventTime.text = "$start-$end"
            // Without an RSVP link, the RSVP bar is hidden and the scroll view's margins are
            // cleared so the content fills the space. The cast requires the scroll view to sit in
            // a RelativeLayout.
            if (element.rsvpUrl.isNullOrBlank()) {
                binding.llRSVP.hide()
                var params = binding.scrollView.layoutParams as RelativeLayout.LayoutParams
                params.setMargins(0, 0, 0, 0)
                binding.scrollView.layoutParams = params
            }
            // The listener is attached even when the bar is hidden; DirectionsClickListener opens
            // nothing for a null or blank link.
            binding.btnRSVP.setOnClickListener(
                DirectionsClickListener(
                    element.rsvpUrl, this
                )
            )
        } ?: run {
            // With no element there is nothing to place, so the map is hidden.
            binding.mapView.hide()
        }
    }

    private fun setupMap() {
        element?.storeInformation?.let {
            val latitude = it.lat ?: 0.0
            val longitude = it.lon ?: 0.0
            // A null coordinate defaults to 0.0 and counts as missing, so a latitude of 40.5 with
            // no longitude hides the map. An exact 0.0 on either axis is treated the same way.
            if (latitude == 0.0 || longitude == 0.0) {
                binding.mapView.hide()
            } else {
                val point: Point? = if (longitude != null && latitude != null) {
                    Point.fromLngLat(longitude, latitude)
                } else {
                    null
                }
                features.add(Feature.fromGeometry(point))
                // The map loads asynchronously, and everything inside this callback runs only once
                // it is ready.
                binding.mapView.getMapAsync(object : OnMapReadyCallback {
                    override fun onMapReady(mapboxMap: MapboxMap) {
                        val source: Style.Builder = Style.Builder()
                        source.withSource(
                            GeoJsonSource(
                                sourceId,
                                FeatureCollection.fromFeatures(features)
                            )
                        )
                        mapboxMap.setStyle(source)

                        // The camera centres on the store at zoom 13 with no tilt, animating over
                        // one second. Gestures are then turned off, so the map stays fixed on that
                        // point.
                        val position = CameraPosition.Builder()
                        val latLng = if (latitude != null && longitude != null) {
                            LatLng(latitude, longitude)
                        } else {
                            null
                        }
                        position.target(latLng)
                        position.zoom(13.0)
                        position.tilt(0.0)
                        mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(position.build()), 1000)
                        mapboxMap.uiSettings.setAllGesturesEnabled(false)
                        val icon: Drawable =
                            resources.getDrawable(R.drawable.location_marker)
                        // The marker drawable must be a BitmapDrawable for this cast; it is scaled
                        // to 35 by 45 dp.
                        val bitmap = Bitmap.createScaledBitmap(
                            (icon as BitmapDrawable).bitmap,
                            dpToPx(35), dpToPx(45), true
                        )
                        // This style uses the light base map and carries the marker image, the
                        // point source and a symbol layer that draws the icon at each feature.
                        // Allowing overlap keeps the marker drawn even when it collides with other
                        // symbols.
                        val builder = Style.Builder()
                        builder.fromUri(Style.LIGHT)
                        builder.withImage(iconId, bitmap)
                        builder.withSource(
                            GeoJsonSource(
                                sourceId,
                                FeatureCollection.fromFeatures(
                                    features
                                )
                            )
                        )
                        val symbolLayer = SymbolLayer(
                            layerId,
                            sourceId
                        )
                        symbolLayer.withProperties(
                            PropertyFactory.iconImage(iconId),
                            PropertyFactory.iconAllowOverlap(true)
                        )
                        builder.withLayer(symbolLayer)
                        mapboxMap.setStyle(builder) { }
                    }
                })
            }
        } ?: run {
            binding.mapView.hide()
        }
    }

    override fun bindView(binding: MapBinding) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // The cast needs the element that newInstance stores; a missing value makes it fail.
            element = arguments?.getSerializable("element") as Element
        }
        val latitude = element?.storeInformation?.lat ?: 0.0
        val longitude = element?.storeInformation?.lon ?: 0.0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The MapView must receive onCreate with the saved state before use, and the later
        // callbacks keep it in step with the fragment.
        binding.mapView.onCreate(savedInstanceState)
        setupMap()
        populateDetails()
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        // On the way down, the map is paused, stopped and destroyed before the fragment's own
        // callbacks run.
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding.mapView.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        // Destroyed together with the view, because the MapView belongs to the view binding.
        binding.mapView.onDestroy()
        super.onDestroyView()
    }
}
