/*
 * Shifts and formats order times for display, naming the store's time zone only when it differs
 * from the device's.
 */
package com.welvilor.foxtrot.ui.order_status

import com.welvilor.foxtrot.model.StoresModel.StoreInfo
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object OrderTimeFormatter {

  fun appendTimeZone(time: String?, storeDetails: StoreInfo?): String? = appendTimeZoneName(time, storeDetails)

  /**
   * Hours, then minutes, are added in the device calendar; for example, 10:45 plus 1 hour 30
   * minutes gives 12:15, and a null date gives null.
   */
  fun addOffset(date: Date?, hour: Int = 0, minutes: Int = 0): Date? {
    date ?: return null
    return Calendar.getInstance().apply {
      time = date
      add(Calendar.HOUR_OF_DAY, hour)
      add(Calendar.MINUTE, minutes)
    }.time
  }

  private fun appendTimeZoneName(deliveryWindow: String?, storeDetails: StoreInfo?): String? {
    if (storeDetails != null) {
      val storeTimeZone = TimeZone.getTimeZone(storeDetails.timezone)
      val defaultTimeZone = storeTimeZone.getDisplayName(false, TimeZone.SHORT, Locale.getDefault())

      return deliveryWindow?.let {
        // Adds the store zone's short name only when the zones differ and the window lacks that
        // name, e.g. "2:00-3:00pm" becomes "2:00-3:00pm PST"; without store details the window is
        // returned unchanged.
        val canAppendTimeZone = storeTimeZone.toZoneId() != TimeZone.getDefault().toZoneId() &&
            deliveryWindow?.contains(defaultTimeZone) != true

        deliveryWindow + if (canAppendTimeZone) " $defaultTimeZone" else ""
      }
    }
    return deliveryWindow
  }

  fun formatTime(date: Date?, storeDetails: StoreInfo?, shouldAddTimeZone: Boolean = true): String? {
    val sdf = SimpleDateFormat("hh:mma", Locale.getDefault())
    return date?.let {
      val deviceTime = sdf.format(it)

      val storeLocalTquant = storeDetails?.let {
        // This also makes adjustedTime store-local; the zone name is appended only when that
        // reading differs from device time.
        sdf.timeZone = TimeZone.getTimeZone(it.timezone)
        sdf.format(date)
      }

      val adjustedTime = sdf.format(date)
          .replace("AM", "am")
          .replace("PM", "pm")

      val marker = if (shouldAddTimeZone && storeLocalTquant != null && deviceTime != storeLocalTquant) {
        " " + sdf.timeZone.getDisplayName(false, TimeZone.SHORT, Locale.getDefault())
      } else ""

      "$adjustedTime$marker"
    }
  }
}
