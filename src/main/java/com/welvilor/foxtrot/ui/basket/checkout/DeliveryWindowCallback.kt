/*
 * Fills the delivery-window bottom sheet from a DeliveryWindow response. On success with at least
 * one slot, the first slot becomes the selected one and its text is shown. The slots are grouped
 * into one entry per local calendar day for the day list. The time list shows only the first day's
 * slots. Picking a day sends that day's slots to the stored TimeDeliveryAdapter through
 * getScheduleListener. Picking a time only updates the selected slot and its text. Error responses
 * and failed calls are logged and shown as a snackbar.
 */
package com.welvilor.foxtrot.ui.basket.checkout

import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.api.ResourceObserver
import com.welvilor.foxtrot.binding.DeliveryTimeBinding
import com.welvilor.foxtrot.model.DeliveryWindow
import com.welvilor.foxtrot.util.formatDate
import com.welvilor.foxtrot.util.parseDate
import com.welvilor.foxtrot.util.showSnackbar
import timber.log.Timber
import java.util.TimeZone

class DeliveryWindowCallback(private val fragment: CheckoutFragment) :
    ResourceObserver<DeliveryWindow>() {
    override fun onSuccess(resource: DeliveryWindow?, message: String?) {
        val sheet = fragment.binding.deliveryWindowBottomSheet
        // Only a status of 1 is treated as success. A null resource or any other status falls
        // through to the error branch.
        if (resource?.status == 1) {
            // orEmpty turns a null delivery list into an empty one, and an empty list leaves the
            // sheet unchanged.
            val deliveryList = resource.delivery.orEmpty().toMutableList()
            if (deliveryList.isNotEmpty()) {
                fragment.setSelectedSlot(deliveryList.first())
                // distinctBy keeps the first slot of each date. For example, two slots on one day
                // and one slot on the next give two day entries. Starts that fail to parse all
                // share the null key, so together they form a single entry.
                fragment.setScheduleTimeText(fragment.formatSlot(deliveryList.first()))
                // one entry per calendar day (local time zone)
                val days = deliveryList.distinctBy { delivery ->
                    delivery.start.parseDate("yyyy-MM-dd HH:mm:ss")?.let {
                        it.formatDate("yyyy-MM-dd", TimeZone.getDefault())
                    }
                }.toMutableList()
                // days cannot be empty here because deliveryList is not empty, so first() cannot
                // throw.
                val first = days.first()
                first.isSelected = true
                days[0] = first
                val daysAdapter =
                    DayDeliveryAdapter(
                        days,
                        DeliveryDaySelectListener(sheet, deliveryList, this, resource)
                    )
                sheet.dayList.adapter = daysAdapter
                // The time adapter is stored on the fragment so that DeliveryDaySelectListener can
                // later replace its slots through getScheduleListener.
                fragment.setScheduleListener(
                    TimeDeliveryAdapter(
                        fragment.filterSlots(deliveryList, first),
                        DeliveryTimeSelectListener(this, resource)
                    )
                )
                sheet.timeList.adapter = fragment.getScheduleListener()
            }
        } else {
            val errorText = resource?.errorText
            // An error response without errorText is dropped with no log and no snackbar.
            if (errorText != null) {
                Timber.e(ApiException(errorText))
                showSnackbar(errorText, sheet.contentLayout)
            }
        }
    }

    /**
     * The network failure snackbar is attached to the sheet's rootView, whereas the error-response
     * snackbar uses contentLayout.
     */
    override fun onError(error: ApiException) {
        Timber.e(error)
        val sheet = fragment.binding.deliveryWindowBottomSheet
        showSnackbar(error.apiMessage, sheet.rootView)
    }

    override fun onUnauthorized() {
    }

    override fun onLoading() {
    }

    /**
     * Nested class, not inner, so it reaches the callback's fragment through the outer reference.
     * list holds every slot, which filterSlots narrows down to the tapped day.
     */
    class DeliveryDaySelectListener(
        private val binding: DeliveryTimeBinding,
        private val list: MutableList<DeliveryWindow.Delivery>,
        private val outer: DeliveryWindowCallback,
        window: DeliveryWindow
    ) :
        DayDeliveryAdapter.OnDaySelectedListener {
        /**
         * The tapped day's first slot becomes the selected slot before the time list is
         * refiltered, so the selection matches the top of the new list.
         */
        override fun onDaySelected(delivery: DeliveryWindow.Delivery) {
            outer.fragment.setScheduleTimeText(outer.fragment.formatSlot(delivery))
            outer.fragment.setSelectedSlot(delivery)
            outer.fragment.getScheduleListener()?.setDeliveries(
                outer.fragment.filterSlots(list, delivery)
            )
            // Posted so the scroll runs later on the main thread, after setDeliveries has given
            // the adapter its new list.
            binding.timeList.post {
                binding.timeList.scrollToPosition(0)
            }
        }
    }

    class DeliveryTimeSelectListener(
        private val outer: DeliveryWindowCallback,
        window: DeliveryWindow
    ) : TimeDeliveryAdapter.OnTimeSelectedListener {
        /**
         * Changes only the selected slot and its label. The day list and the time list contents
         * stay as they are.
         */
        override fun onTimeSelected(delivery: DeliveryWindow.Delivery) {
            outer.fragment.setSelectedSlot(delivery)
            outer.fragment.setScheduleTimeText(outer.fragment.formatSlot(delivery))


        }
    }
}
