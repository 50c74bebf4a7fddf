/*
 * Models store data that Gson reads from responses: either a list of stores or a single store,
 * each with coordinates and per-day hours. OperatingHour formats its raw time strings through
 * DateFormatUtils.formatTime. OperatingHours ranks its entries by day, with Sunday after Saturday.
 * It builds summaries from a day-range label, a colon and the formatted hours of one picked day.
 */
package com.welvilor.foxtrot.model

import com.welvilor.foxtrot.util.DateFormatUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Wraps the "stores" array; storeList stays null when the key is absent.
 */
data class StoresModel(
    @SerializedName("stores") var storeList: ArrayList<StoreInfo>? = null
) : BaseResponse(), Serializable {

    data class StoreModel(
        @SerializedName("store") var store: StoreInfo? = null
    ) : BaseResponse()

    /**
     * lat, lon and cafePickupAvailable fall back to 0 when missing, while every other field stays
     * nullable.
     */
    data class StoreInfo(
        @SerializedName("address") var address: String? = null,
        @SerializedName("asset_url") var assetUrl: String? = null,
        @SerializedName("city") var city: String? = null,
        @SerializedName("id") var id: Int? = null,
        @SerializedName("lat") var lat: Double = 0.0,
        @SerializedName("lon") var lon: Double = 0.0,
        @SerializedName("name") var name: String? = null,
        @SerializedName("operating_hours") var operatingHours: List<OperatingHour>? = null,
        @SerializedName("phone") var phone: String? = null,
        @SerializedName("region_id") var regionId: Int? = null,
        @SerializedName("state") var state: String? = null,
        @SerializedName("zip") var zip: String? = null,
        @SerializedName("timezone") var timezone: String? = null,
        @SerializedName("pickup_available") var pickupAvailable: Int? = null,
        @SerializedName("pickup_instructions") var pickupInstructions: String? = null,
        @SerializedName("cafe_pickup_available") var cafePickupAvailable: Int = 0
    ) : Serializable {

        /**
         * Labels the output "Stores(" and prints cafePickupAvailable under the name
         * isCafePickupAvailable.
         */
        override fun toString(): String {
            return "Stores(" +
                    "address=$address, " +
                    "assetUrl=$assetUrl, " +
                    "city=$city, " +
                    "id=$id, " +
                    "lat=$lat, " +
                    "lon=$lon, " +
                    "name=$name, " +
                    "operatingHours=$operatingHours, " +
                    "phone=$phone, " +
                    "regionId=$regionId, " +
                    "state=$state, " +
                    "zip=$zip, " +
                    "timezone=$timezone, " +
                    "pickupAvailable=$pickupAvailable, " +
                    "pickupInstructions=$pickupInstructions, " +
                    "isCafePickupAvailable=$cafePickupAvailable" +
                    ")"
        }
    }

    /**
     * Holds the hours for one day of one store; getDayName reads dayOfWeek as 0 for Sunday through
     * 6 for Saturday.
     */
    data class OperatingHour(
        @SerializedName("closing_time") var closingTime: String? = "",
        @SerializedName("day_of_week") var dayOfWeek: Int? = 0,
        @SerializedName("id") var id: Int? = 0,
        @SerializedName("online_closing_time") var onlineClosingTime: String? = "",
        @SerializedName("online_opening_time") var onlineOpeningTime: String? = "",
        @SerializedName("opening_time") var openingTime: String? = "",
        @SerializedName("pickup_opening_time") var pickupOpeningTime: String? = "",
        @SerializedName("pickup_closing_time") var pickupClosingTime: String? = "",
        @SerializedName("store_id") var storeId: Int? = 0,
        @SerializedName("cafe_closing_time") var cafeCloseTime: String = "",
        @SerializedName("cafe_opening_time") var cafeOpenTime: String = ""
    ) : Serializable {
        /**
         * Formats each cafe time with pattern "h:mm a", upper-cases it and joins the two with " -
         * "; a null result from formatTime prints as the text "null".
         */
        fun formatCafeHours(): String {
            return "${DateFormatUtils.formatTime(
                cafeOpenTime ?: "",
                "h:mm a"
            )?.toUpperCase()} - ${DateFormatUtils.formatTime(
                cafeCloseTime ?: "",
                "h:mm a"
            )?.toUpperCase()}"
        }
        /**
         * Joins the unformatted times with a bare hyphen and no spaces.
         */
        fun getCafeHoursRaw(): String = "$cafeOpenTime-$cafeCloseTime"
        /**
         * Does the same as formatCafeHours, but over openingTime and closingTime; a null time
         * reaches formatTime as an empty string.
         */
        fun formatOpeningHours(): String {
            return "${DateFormatUtils.formatTime(
                openingTime ?: "",
                "h:mm a"
            )?.toUpperCase()} - ${DateFormatUtils.formatTime(
                closingTime ?: "",
                "h:mm a"
            )?.toUpperCase()}"
        }

        fun getOpeningHoursRaw(): String = "$openingTime-$closingTime"
    }

    /**
     * Both finders rank Sunday as 7, so Monday sorts lowest and Sunday highest; on a tie they keep
     * the earlier list entry.
     */
    class OperatingHours {
        var operatingHours: MutableList<OperatingHour> = java.util.ArrayList()

        /**
         * With an empty list this yields "N/A: null", since formatLastCafeHours turns a missing
         * entry into the text "null".
         */
        fun describeCafeSchedule(): String {
            return "${formatDayRange()}: ${formatLastCafeHours()}"
        }

        fun describeOpeningSchedule(): String {
            return "${formatDayRangeSummary()}: ${formatLastOpeningHours()}"
        }

        /**
         * Compares the ids of the two picks, not their days. Distinct ids give the lowest-ranked
         * day, a hyphen, then the highest, so days 1 to 6 plus 0 read "Mon-Sun". Equal ids,
         * including both null on an empty list or a shared default id 0, show one name.
         */
        fun formatDayRange(): String {
            val lastDay: OperatingHour? = findLastOperatingHour()
            val lastDayId: Int? = lastDay?.id

            val firstDay: OperatingHour? = findFirstOperatingHour()
            val firstDayId: Int? = firstDay?.id

            return if (lastDayId != firstDayId) {
                "${getDayName(findLastOperatingHour()?.dayOfWeek)}-${getDayName(
                    findFirstOperatingHour()?.dayOfWeek
                )}"
            } else {
                getDayName(findLastOperatingHour()?.dayOfWeek)
            }
        }

        /**
         * Same logic as formatDayRange.
         */
        fun formatDayRangeSummary(): String {
            val lastDay: OperatingHour? = findLastOperatingHour()
            val lastDayId: Int? = lastDay?.id

            val firstDay: OperatingHour? = findFirstOperatingHour()
            val firstDayId: Int? = firstDay?.id

            return if (lastDayId != firstDayId) {
                "${getDayName(findLastOperatingHour()?.dayOfWeek)}-${getDayName(
                    findFirstOperatingHour()?.dayOfWeek
                )}"
            } else {
                getDayName(findLastOperatingHour()?.dayOfWeek)
            }
        }

        /**
         * Null or any value outside 0..6 gives "N/A"; the Sunday-as-7 ranking never reaches here,
         * since the finders change only local copies.
         */
        fun getDayName(integer: Int?): String {
            return if (integer != null) {
                val day: Int = integer
                val daysOfWeek: ArrayList<String?> = arrayListOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")
                if (day >= 0 && day < daysOfWeek.size) {
                    daysOfWeek[day].toString()
                } else {
                    "N/A"
                }
            } else {
                "N/A"
            }
        }

        /**
         * On an empty list the ?. call yields null, which toString renders as "null".
         */
        fun formatLastOpeningHours(): String {
            return findLastOperatingHour()?.formatOpeningHours().toString()
        }

        fun formatLastCafeHours(): String {
            return findLastOperatingHour()?.formatCafeHours().toString()
        }

        /**
         * Keeps the lowest-ranked day: the first entry is taken, then any entry with a strictly
         * lower day replaces it. Days 3, 0, 1 pick Wednesday, keep it over Sunday (7), then take
         * Monday. A null dayOfWeek ranks -1 and, once picked, stays.
         */
        fun findLastOperatingHour(): OperatingHour? {
            var picked: OperatingHour? = null
            operatingHours.forEach { operatingHour ->
                var dayOne: Int = operatingHour.dayOfWeek ?: -1
                var dayTwo: Int = -1
                picked?.let { chosen ->
                    dayTwo = chosen.dayOfWeek ?: -1
                }

                // Sunday (0) is ordered after Saturday
                if (dayOne == 0) {
                    dayOne = 7
                }

                if (dayTwo == 0) {
                    dayTwo = 7
                }

                if (picked == null || dayTwo > dayOne) {
                    picked = operatingHour
                }
            }

            return picked
        }

        /**
         * Keeps the highest-ranked day: a later entry replaces the pick only when its day is
         * strictly higher. Days 3, 0, 1 pick Wednesday, switch to Sunday (7), then keep Sunday. A
         * picked null day ranks -1, so any day 0 to 6 replaces it.
         */
        fun findFirstOperatingHour(): OperatingHour? {
            var picked: OperatingHour? = null
            operatingHours.forEach { operatingHour ->
                picked?.let { chosen ->
                    var dayOne: Int = operatingHour.dayOfWeek ?: -1
                    var dayTwo: Int = -1
                    chosen.dayOfWeek?.let { dayTwo = it }

                    // Sunday (0) is ordered after Saturday
                    if (dayOne == 0) {
                        dayOne = 7
                    }

                    if (dayTwo == 0) {
                        dayTwo = 7
                    }

                    // return@forEach only skips this entry; the loop keeps going.
                    if (dayTwo >= dayOne) {
                        return@forEach
                    }
                }

                picked = operatingHour
            }

            return picked
        }
    }
}
