/*
 * Lists store events for a chosen city and lets the user pick the city from a bottom sheet. The
 * view model's selectedTab holds a city code; each change updates the heading and starts a new
 * events request, and the result shows either the list or the no-data view. Choosing a row in the
 * sheet writes a new code, which goes through the same path again. Event taps go to the host
 * activity, which must implement EventSelectedListener, and eventsViewModel must be assigned
 * before onViewCreated.
 */
package com.welvilor.foxtrot.ui.home.stores

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.api.ResourceObserver
import com.welvilor.foxtrot.base.BaseBindingFragment
import com.welvilor.foxtrot.binding.ListBinding2
import com.welvilor.foxtrot.model.EventsModel
import com.welvilor.foxtrot.model.EventsModel.Event
import com.welvilor.foxtrot.ui.home.stores.adapter.EventsAdapter
import com.welvilor.foxtrot.util.showSnackbar
import com.foxtrotco.android.R
import timber.log.Timber
import com.google.android.material.bottomsheet.BottomSheetDialog

class EventsFragment : BaseBindingFragment<ListBinding2>() {
    private var listener: EventSelectedListener? = null

    /**
     * Must be set by whoever creates the fragment before its view is created; observeEvents reads
     * it, and reading a lateinit before it is set throws.
     */
    lateinit var eventsViewModel: LocationViewModel

    interface EventSelectedListener {
        fun onEventSelected(event: Event)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_events
    }

    /**
     * Throws unless the host implements EventSelectedListener; onDetach clears the reference, so
     * taps after detach are ignored.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        when (context) {
            is EventSelectedListener -> {
                listener = context
            }
            else -> {
                throw RuntimeException("$context must implement OnFragmentInteractionListener")
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()
    }

    override fun bindView(binding: ListBinding2) {
    }

    private fun observeEvents() {
        with(binding) {
            eventsViewModel.selectedTab.observe(
                viewLifecycleOwner,
                object : Observer<Int?> {
                    // Codes 1, 2 and 3 set the heading, so 2 gives the events_in text, a space,
                    // then the dallas text; any other code keeps the old heading but still loads,
                    // and a null code makes city!! throw.
                    override fun onChanged(city: Int?) {
                        val cityName = when (city) {
                            1 -> R.string.chicago
                            2 -> R.string.dallas
                            3 -> R.string.washington_dc
                            else -> null
                        }
                        cityName?.let {
                            tvSelectedCity.text = "${getString(R.string.events_in)} ${getString(cityName)}"
                        }
                        loadEvents(city!!)
                    }
                })

            llLocation.setOnClickListener {
                showCitySelector()
            }
        }
    }

    private fun loadEvents(city: Int) {
        // Observed with viewLifecycleOwner, so results stop arriving once the view is destroyed.
        eventsViewModel.observeEvents(city).observe(viewLifecycleOwner, createEventsObserver()
        )
    }


    /**
     * Inflates with a null root because the dialog supplies the parent. Each row writes its code
     * into selectedTab, which fires the observer above and reloads, then closes the sheet. Nothing
     * happens when the fragment has no context.
     */
    @SuppressLint("InflateParams")
    private fun showCitySelector() {
        context?.let {
            val dialog = BottomSheetDialog(it)
            val view = dialog.layoutInflater.inflate(R.layout.select_city_layout, null)
            dialog.setContentView(view)
            view.findViewById<LinearLayout>(R.id.chicago)?.setOnClickListener {
                eventsViewModel.selectedTab.value = 1
                dialog.dismiss()
            }
            view.findViewById<LinearLayout>(R.id.dallas)?.setOnClickListener {
                eventsViewModel.selectedTab.value = 2
                dialog.dismiss()
            }
            view.findViewById<LinearLayout>(R.id.dc)?.setOnClickListener {
                eventsViewModel.selectedTab.value = 3
                dialog.dismiss()
            }
            dialog.show()
        }
    }


    private fun createEventsObserver(): ResourceObserver<EventsModel> {
        return object : ResourceObserver<EventsModel>() {
            /**
             * Errors are logged and shown as the no-data view.
             */
            override fun onError(apiException: ApiException) {
                Timber.e(apiException)
                with(binding) {
                    llNoData.visibility = View.VISIBLE
                    rvEvents.visibility = View.GONE
                }
            }

            override fun onLoading() {
            }

            override fun onUnauthorized() {
                hostActivity?.showSessionExpiredDialog()
            }

            override fun onSuccess(data: EventsModel?, message: String?) {
                // A null data makes data?.status null, so the assertion below runs only when data
                // is present with status 1; any other status shows the server message if one came
                // back.
                if (data?.status == 1) {
                    showEvents(data!!)
                } else {
                    message?.let { showSnackbar(message, view) }
                }
            }
        }
    }

    fun showEvents(data: EventsModel) {
        hostActivity
        with(binding) {

                // A null list is treated as empty; a non-empty list gets a new layout manager and
                // adapter on every call, and taps are forwarded to the host listener.
                data.eventList.orEmpty().let { events ->
                        if (events.isEmpty() || events.size == 0) {
                            binding.llNoData.visibility = View.VISIBLE
                            rvEvents.visibility = View.GONE
                        } else {
                            binding.llNoData.visibility = View.GONE
                            rvEvents.visibility = View.VISIBLE
                            rvEvents.layoutManager = LinearLayoutManager(context)
                            rvEvents.adapter = EventsAdapter(events, object :
                                EventsAdapter.EventClickListener {
                                override fun onEventClicked(event: Event) {
                                    listener?.onEventSelected(event)
                                }
                            })
                        }
                    }

            }
            }

}
