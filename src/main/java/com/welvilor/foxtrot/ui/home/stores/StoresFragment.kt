/*
 * Shows a city's retail stores twice: as a vertical list, and as map pins paired with a horizontal
 * carousel that snaps one card at a time. Control runs from tabIndex through CityObserver, which
 * sets the heading and calls loadStores; the ResourceObserver from createStoresCallback then
 * passes a successful result to showStoreList and showStoresOnMap. Each pin's title is its index
 * in the store list, and that index links map and carousel. A pin click scrolls the carousel to
 * that index, and a settled scroll highlights the pin whose title matches. mapboxMap and
 * selectedMarker hold that shared state; storesViewModel is lateinit and must be assigned before
 * bindView or bindObservers reads it.
 */
package com.welvilor.foxtrot.ui.home.stores

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.api.ResourceObserver
import com.welvilor.foxtrot.base.BaseBindingFragment
import com.welvilor.foxtrot.binding.HomeBinding
import com.welvilor.foxtrot.model.StoresModel
import com.welvilor.foxtrot.ui.home.stores.adapter.StoreListAdapter
import com.welvilor.foxtrot.ui.home.stores.adapter.StoreMapAdapter
import com.welvilor.foxtrot.util.getResizedIcon
import com.welvilor.foxtrot.util.showSnackbar
import com.foxtrotco.android.R
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import java.util.ArrayList
import timber.log.Timber

class StoresFragment : BaseBindingFragment<HomeBinding>() {

    /**
     * Created the first time the carousel has no fling listener. selectedStoreIndex needs it, and
     * while it is null the index is NO_POSITION.
     */
    private var snapHelper: PagerSnapHelper? = null

    /**
     * Rebuilt by each addMarkers call and read later, inside the map-ready callback.
     */
    lateinit var markerList: ArrayList<com.mapbox.mapboxsdk.annotations.MarkerOptions>

    /**
     * The pin currently drawn with the black icon. addMarkers resets it to null so that a reload
     * never compares against a pin from a map that has been cleared.
     */
    private var selectedMarker: Marker? = null

    /**
     * Assigned only in onMapReady. Until then selectMarker skips the camera move, and
     * MarkerScrollListener finds no pins.
     */
    private var mapboxMap: MapboxMap? = null

    override fun getLayoutId(): Int = R.layout.fragment_stores

    lateinit var storesViewModel: StoresViewModel

    /**
     * Each loadStores call registers a new instance of this observer.
     */
    private fun createStoresCallback(): ResourceObserver<StoresModel> {

        return object : ResourceObserver<StoresModel>() {
            override fun onUnauthorized() {
                hostActivity?.showSessionExpiredDialog()
            }

            override fun onLoading() {

            }

            override fun onError(error: ApiException) {
                Timber.e(error)
                showSnackbar(error.apiMessage, view)
            }

            /**
             * A result is drawn only when data is non-null and its status is exactly 1. Otherwise
             * a non-null message goes to the log and a snackbar, and a null message shows nothing.
             */
            override fun onSuccess(data: StoresModel?, message: String?) {
                if (data?.status == 1) {
                    showStoreList(data)
                    showStoresOnMap(data)
                } else if (message != null) {
                    Timber.e(ApiException(message))
                    showSnackbar(message, view)
                }
            }
        }
    }

    /**
     * Flies the camera to the pin at zoom 11 over 1000 ms. When the pin differs from the current
     * one, it repaints the old pin white, the new one black (both 90 by 100), and stores it as
     * selected.
     */
    private fun selectMarker(iconMarker: Marker) {
        mapboxMap?.let {
            val camPos = CameraPosition.Builder()
                    .target(iconMarker.position)
                    .zoom(11.0)
                    .build()
            it.animateCamera(com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newCameraPosition(camPos), 1000)
        }
        selectedMarker?.let {
            // The comparison ignores case; if the selected marker's title is null it never matches,
            // so the icons are swapped.
            if (it.title?.equals(iconMarker.title, true) == true)
                return
        }
        selectedMarker?.setIcon(context?.let { getResizedIcon(it, R.drawable.ic_logo_pin_white, 90, 100) })
        iconMarker.setIcon(context?.let { getResizedIcon(it, R.drawable.ic_logo_pin_black, 90, 100) })
        selectedMarker = iconMarker
    }

    /**
     * Observers use viewLifecycleOwner, so they are added here, once the fragment's view exists.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        bindObservers()

    }

    fun bindObservers() {
        with(binding) {
            // Every tabIndex value, including the first one delivered on observe, sets the heading
            // and triggers a load.
            storesViewModel.tabIndex.observe(viewLifecycleOwner, CityObserver(this, this@StoresFragment))
            // Copies each enabled value into expanded.
            storesViewModel.enabled.observe(viewLifecycleOwner, object : Observer<Boolean> {
                override fun onChanged(isEnabled: Boolean) {
                    storesViewModel.expanded.set(isEnabled)
                }
            })

            llLocation.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    showCityPicker()
                }

            })


            llViewAs.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Flips the view mode. The !! throws NullPointerException if enabled has no
                    // value yet.
                    storesViewModel.enabled.value = !storesViewModel.enabled.value!!
                }
            })
        }
    }


    /**
     * Binds a fresh ResourceObserver to the LiveData returned by loadStores(idx) for the view's
     * lifecycle.
     */
    private fun loadStores(idx: Int) {
        storesViewModel.loadStores(idx).observe(viewLifecycleOwner, createStoresCallback())
    }

    /**
     * Builds one white pin per store, in list order, titled with its index. For example, the third
     * store gets the title "2", which a pin click later turns back into adapter position 2.
     */
    private fun addMarkers(data: StoresModel) {
        with(binding) {
            markerList = ArrayList<com.mapbox.mapboxsdk.annotations.MarkerOptions>()

            var i = 0
            selectedMarker = null
            for (s in data.storeList.orEmpty()) {
                val markerOptions = com.mapbox.mapboxsdk.annotations.MarkerOptions()
                        .position(LatLng(s.lat, s.lon))
                        .title(i.toString())

                markerList.add(markerOptions.icon(context?.let { con -> getResizedIcon(con, R.drawable.ic_logo_pin_white, 90, 100) }))
                i += 1
            }

            // The map may become ready after this method returns, so the callback reads markerList
            // and binding at that later time.
            mapView.getMapAsync(object : OnMapReadyCallback {
                override fun onMapReady(mapboxMap: MapboxMap) {
                    // Clearing first removes the previous city's pins. Because the map then holds
                    // only this list's pins, markers[0] is store 0.
                    mapboxMap.clear()
                    this@StoresFragment.mapboxMap = mapboxMap
                    mapboxMap.setStyle(Style.Builder().fromUri(Style.LIGHT), StyleLoadedCallback)
                    mapboxMap.addMarkers(markerList);

                    // Index 0 exists because showStoresOnMap calls addMarkers only for a non-empty
                    // list. The first store starts out selected.
                    val marker = mapboxMap.markers[0]
                    selectMarker(marker)
                    mapboxMap.setOnMarkerClickListener(object : MapboxMap.OnMarkerClickListener {
                        override fun onMarkerClick(marker: Marker): Boolean {
                            selectMarker(marker)
                            with(binding) {
                                // marker.title is parsed as an Int and used as the adapter position. A
                                // non-numeric value throws NumberFormatException.
                                rvStoresMap.smoothScrollToPosition(marker.title.toInt())
                            }
                            // Returning true reports the click as handled by this listener.
                            return true
                        }

                    })
                }
            })
        }
    }

    /**
     * The adapter position of the card PagerSnapHelper would snap to, meaning the centred one. It
     * is NO_POSITION when there is no layout manager, no snap helper or no snap view.
     */
    val selectedStoreIndex: Int
        get() {
            val recyclerView = binding.rvStoresMap
            recyclerView.layoutManager?.let { layoutManager ->
                snapHelper?.let { snapHelper ->
                    val centerView = snapHelper.findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
                    return layoutManager.getPosition(centerView)
                }
            }
            return RecyclerView.NO_POSITION
        }

    /**
     * Exposes the view model and this fragment to the layout's bindings.
     */
    override fun bindView(binding: HomeBinding) {
        binding.setViewModel(storesViewModel)
        binding.setFragment(this@StoresFragment)
    }

    private class CityObserver(val binding: HomeBinding, val fragment: StoresFragment) : Observer<Int> {
        /**
         * Codes 1, 2 and 3 set the heading to "stores in" plus the city name. Any other code
         * leaves the heading as it was.
         */
        override fun onChanged(cityCode: Int) {
            when (cityCode) {
                1 -> {
                    with(binding)
                    {
                        tvSelectedCity.setText(fragment.getString(R.string.stores_in) + " " + fragment.getString(R.string.chicago))
                    }
                }
                2 -> {
                    with(binding)
                    {
                        tvSelectedCity.setText(fragment.getString(R.string.stores_in) + " " + fragment.getString(R.string.dallas))
                    }
                }
                3 -> {
                    with(binding)
                    {
                        tvSelectedCity.setText(fragment.getString(R.string.stores_in) + " " + fragment.getString(R.string.dc))
                    }
                }
            }

            // Runs for every code, including codes outside 1 to 3.
            fragment.loadStores(cityCode)
        }

    }

    @SuppressLint("InflateParams")
    private fun showCityPicker() {
        context?.let { ctx ->
            val dialog = com.google.android.material.bottomsheet.BottomSheetDialog(ctx)
            val contentView = dialog.layoutInflater.inflate(R.layout.select_city_layout, null)
            dialog.setContentView(contentView)

            // A row missing from the layout gets no listener, because of the safe call.
            contentView.findViewById<LinearLayout>(R.id.chicago)?.setOnClickListener(ChicagoClickListener(dialog, this))
            contentView.findViewById<LinearLayout>(R.id.dallas)?.setOnClickListener(DallasClickListener(dialog, this))
            contentView.findViewById<LinearLayout>(R.id.dc)?.setOnClickListener(DcClickListener(dialog, this))
            dialog.show()
        }
    }

    private class ChicagoClickListener(val dialog: com.google.android.material.bottomsheet.BottomSheetDialog, val fragment: StoresFragment) : View.OnClickListener {
        override fun onClick(v: View?) {
            // These listeners never load data directly. Setting tabIndex makes CityObserver update
            // the heading and load. Each listener then closes the sheet.
            fragment.storesViewModel.tabIndex.setValue(1)
            dialog.dismiss()
        }
    }

    private class DallasClickListener(val dialog: com.google.android.material.bottomsheet.BottomSheetDialog, val fragment: StoresFragment) : View.OnClickListener {
        override fun onClick(v: View?) {
            fragment.storesViewModel.tabIndex.setValue(2)
            dialog.dismiss()
        }
    }

    private class DcClickListener(val dialog: com.google.android.material.bottomsheet.BottomSheetDialog, val fragment: StoresFragment) : View.OnClickListener {
        override fun onClick(v: View?) {
            fragment.storesViewModel.tabIndex.setValue(3)
            dialog.dismiss()
        }
    }

    /**
     * A null or empty list hides the list and shows llNoData. Otherwise each call installs a new
     * layout manager and adapter.
     */
    fun showStoreList(data: StoresModel) {
        val storeList = data.storeList
        with(binding)
        {
            if (storeList.isNullOrEmpty() || storeList?.size == 0) {
                llNoData.setVisibility(View.VISIBLE)
                rvStores.setVisibility(View.GONE)
            } else {
                llNoData.setVisibility(View.GONE)
                rvStores.setVisibility(View.VISIBLE)
                rvStores.setLayoutManager(LinearLayoutManager(context))

                rvStores.setAdapter(StoreListAdapter(storeList, requireActivity(), ListStoreCallback()))

            }
        }
    }

    /**
     * Shares llNoData with showStoreList, so its visibility follows whichever method ran last. The
     * pins are built before the carousel, and both use the same storeList order, so pin title N
     * matches carousel position N.
     */
    fun showStoresOnMap(data: StoresModel) {
        val storeList = data.storeList
        with(binding)
        {
            if (storeList.isNullOrEmpty() || storeList?.size == 0) {
                llNoData.setVisibility(View.VISIBLE)
                rvStoresMap.setVisibility(View.GONE)
                mapView.setVisibility(View.GONE)
            } else {
                addMarkers(data)
                llNoData.setVisibility(View.GONE)
                rvStoresMap.setVisibility(View.VISIBLE)
                mapView.setVisibility(View.VISIBLE)
                rvStoresMap.setLayoutManager(
                        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
                rvStoresMap.itemAnimator = androidx.recyclerview.widget.DefaultItemAnimator()

                // attachToRecyclerView installs the helper as the fling listener. This check keeps
                // a later reload from attaching a second helper, which PagerSnapHelper would
                // reject with IllegalStateException.
                if (rvStoresMap.onFlingListener == null) {
                    snapHelper = PagerSnapHelper()
                    snapHelper?.attachToRecyclerView(rvStoresMap)
                }

                rvStoresMap.setAdapter(StoreMapAdapter(storeList, requireActivity(), MapStoreCallback()))

                // Each call adds another listener, and earlier ones stay attached to rvStoresMap.
                rvStoresMap.addOnScrollListener(MarkerScrollListener(storeList, this@StoresFragment, data))
            }
        }
    }

    /**
     * Acts only through the fragment: it reads selectedStoreIndex and highlights the matching pin.
     */
    private class MarkerScrollListener(storeList: ArrayList<StoresModel.StoreInfo>, val fragment: StoresFragment, data: StoresModel) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Acts only when scrolling settles. If no marker's title matches the snapped position,
            // including NO_POSITION, the selection stays as it is.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val snapPosition = fragment.selectedStoreIndex
                // addMarkers gives each pin a distinct title, so at most one pin matches and
                // findLast returns it or null.
                var markerToSelect: Marker? = fragment.mapboxMap?.markers?.findLast {
                    it.title.equals(snapPosition.toString(), true)
                }
                markerToSelect?.let { fragment.selectMarker(it) }
            }
        }
    }

    class ListStoreCallback : StoreListAdapter.StoreClickListener {
        override fun onStoreClicked(store: StoresModel.StoreInfo) {

        }
    }

    class MapStoreCallback : StoreMapAdapter.StoreMapClickListener {
        override fun onMapStoreClicked(store: StoresModel.StoreInfo) {
        }
    }
}
