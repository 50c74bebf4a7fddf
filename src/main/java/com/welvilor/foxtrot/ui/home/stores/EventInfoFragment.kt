/*
 * Shows one store event passed in through fragment arguments: its image, title, description,
 * address, date, time, an RSVP link opened in a custom tab, and a map pinned at the store that
 * does not respond to gestures. newInstance stores the event in a Bundle under "event", onCreate
 * reads it back, and onViewCreated then sets up the map and binds the views. The host activity
 * must implement BackPressListener, and system back presses are routed to it while the view
 * exists. The map view follows the fragment because each lifecycle callback is forwarded to it,
 * starting with onCreate in onViewCreated before getMapAsync is called.
 */
package com.welvilor.foxtrot.ui.home.stores

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.browser.customtabs.CustomTabsIntent
import com.welvilor.foxtrot.base.BaseBindingFragment
import com.welvilor.foxtrot.binding.EventContentBinding
import com.welvilor.foxtrot.model.EventsModel.Event
import com.welvilor.foxtrot.util.DateFormatUtils
import com.welvilor.foxtrot.util.getResizedIcon
import com.welvilor.foxtrot.util.hide
import com.welvilor.foxtrot.util.loadImageUrl
import com.foxtrotco.android.R
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.Style
import java.util.Locale

class EventInfoFragment : BaseBindingFragment<EventContentBinding>() {

    private var keyListeners = mutableListOf<BackPressListener>()
    /**
     * Host activity, set in onAttach; it receives back presses from the dispatcher callback
     * registered in onViewCreated.
     */
    private var listener: BackPressListener? = null

    // Consumes back key presses on the fragment view
    object BackKeyListener : View.OnKeyListener {
        /**
         * Returns true only for the ACTION_DOWN of KEYCODE_BACK, so that press stops here; the
         * matching ACTION_UP and every other key return false and pass on.
         */
        override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        return true
                    }
                }
            }
            return false
        }
    }

    /**
     * Null until onCreate reads it from arguments; every binding step reads it through safe calls,
     * so a null event leaves the views as inflated and hides the map.
     */
    private var event: Event? = null

    private fun bindEventViews() {
        with(binding) {
            event?.let {
                ivEventImage.loadImageUrl(it.headlineAssetAppUrl)
                tvEventTitle.text = it.name
                tvEventDescription.text = it.description
                // Each present store field is appended with a leading ", ", so name "Loop" and
                // city "Chicago" give "Northwind, Loop, Chicago"; with no store the text is just
                // "Northwind".
                val builder = StringBuilder()
                // This let has no safe call, so it runs even when the store is null; the date,
                // time and RSVP binding below still happens, and only the address fields are
                // skipped.
                it.storeInformation.let { store ->
                    store?.name?.apply {
                        builder.append(", $this")
                    }
                    store?.address?.apply {
                        builder.append(", $this")
                    }
                    store?.city?.apply {
                        builder.append(", $this")
                    }
                    store?.state?.apply {
                        builder.append(", $this")
                    }
                    store?.zip5?.apply {
                        builder.append(", $this")
                    }
                    tvEventAddress.text = "Northwind$builder"

                    tvEventDate.text = it.startDatetime?.let { date -> DateFormatUtils.formatDate(date, "MMMM dd") }
                    val startTime = it.startDatetime?.let { date -> DateFormatUtils.formatTimeShort(date) } ?: ""
                    val endTime = it.endDatetime?.let { date -> DateFormatUtils.formatTimeShort(date, true) } ?: ""
                    // A missing start or end becomes an empty string, so the dash always remains;
                    // with neither time the text is just "-".
                    tvEventTime.text = "$startTime-$endTime".uppercase(Locale.getDefault())
                    // With no RSVP link the button row is hidden and the scroll view's margins are
                    // set to zero; the cast needs the scroll view's parent to be a RelativeLayout,
                    // or it throws ClassCastException.
                    it.rsvpUrl.let { url ->
                        if (url.isNullOrBlank()) {
                            llRSVP.hide()
                            val params = scrollView.layoutParams as RelativeLayout.LayoutParams
                            params.setMargins(0, 0, 0, 0)
                            scrollView.layoutParams = params
                        }
                        // The click listener is attached even when the link is blank, so it checks
                        // the URL again and does nothing in that case.
                        btnRSVP.setOnClickListener {
                            val customTabsIntent = CustomTabsIntent.Builder().build()
                            if (url?.isNotBlank() == true) {
                                customTabsIntent.launchUrl(requireActivity(), Uri.parse(url))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the store coordinates, using 0.0 for a missing store or value; if either one is
     * exactly 0.0 the map is hidden and never requested, so lat 41.88 with lon 0 hides it.
     */
    private fun setupMap() {
        val thisEvent = event
        val thisStore = thisEvent?.storeInformation ?: null
        val storeLat = thisStore?.lat?.toDouble() ?: 0.0
        val storeLng = thisStore?.lon?.toDouble() ?: 0.0
        if (storeLat == 0.0 || storeLng == 0.0) {
            binding.mapView.hide()
            return
        }
        // Runs once the map is ready and rebuilds the LatLng from the event instead of reusing
        // storeLat/storeLng; the check above has already ensured both values are present.
        binding.mapView.getMapAsync(OnMapReadyCallback {
            // The light style is requested with a callback that does nothing, so the camera and
            // marker are set without waiting for the style to load.
            it.setStyle(
                Style.Builder()
                    .fromUri(Style.LIGHT),
                NoOpStyleLoadedCallback
            )
            val latLng = event?.storeInformation?.lat?.let { lat ->
                event?.storeInformation?.lon?.let { lon ->
                    LatLng(lat.toDouble(), lon.toDouble())
                }
            }
            // Animates the camera over 1000 ms to the store at zoom 13 with no tilt.
            it.animateCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition.Builder()
                        .target(latLng)
                        .zoom(13.0)
                        .tilt(0.0)
                        .build()
                ), 1000
            )
            val uiSettings = it.uiSettings
            // All gestures are turned off, so the user cannot pan or zoom away from the store.
            uiSettings.setAllGesturesEnabled(false)
            // The pin icon comes from getResizedIcon with 70 and 80; if the fragment has no
            // context by this point, a null icon is passed.
            it.addMarker(
                MarkerOptions()
                    .position(latLng)
                    .title("")
                    .icon(context?.let { context ->
                        getResizedIcon(
                            context,
                            R.drawable.ic_logo_pin_white, 70, 80
                        )
                    })
            )
        })
    }

    override fun bindView(binding: EventContentBinding) {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_event_info
    }

    companion object {
        /**
         * Stores the event as Serializable under "event", the same key that onCreate reads back.
         */
        fun newInstance(event: Event): EventInfoFragment {
            val fragment = EventInfoFragment()
            val args = Bundle()
            args.putSerializable("event", event)
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * Fails fast with a RuntimeException unless the host context implements BackPressListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        when (context) {
            is BackPressListener -> {
                listener = context
            }
            else -> {
                throw RuntimeException("$context must implement OnFragmentInteractionListener")
            }
        }
    }

    interface BackPressListener {
        fun onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments exist but have no "event" entry, the non-null cast throws; if there are no
        // arguments at all, event stays null.
        arguments?.let {
            event = it.getSerializable("event") as Event
        }
        val lat = event?.storeInformation?.lat
        val lon = event?.storeInformation?.lon
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map view must get onCreate with the saved state before setupMap calls getMapAsync.
        binding.mapView.onCreate(savedInstanceState)
        setupMap()
        bindEventViews()

        // The callback is tied to viewLifecycleOwner, so it is removed along with the view; while
        // it is enabled it takes over system back and passes it to the host instead of using the
        // default handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                listener?.onBackPressed()
            }
        })

        // Also consumes back key-down events delivered to the fragment's root view.
        requireView().setOnKeyListener(BackKeyListener)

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
        // Pause and stop are forwarded before super, the reverse of start and resume, which
        // forward after super.
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding.mapView.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        // The map is destroyed together with the view, because the binding that holds it belongs
        // to the view.
        binding.mapView.onDestroy()
        super.onDestroyView()
    }


}
