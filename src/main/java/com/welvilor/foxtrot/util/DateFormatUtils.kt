package com.welvilor.foxtrot.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

object DateFormatUtils {
    /** A server time such as "07:00:00" in [pattern], or null when it doesn't parse. */
    fun formatTime(time: String, pattern: String): String? = try {
        SimpleDateFormat("HH:mm:ss", Locale.US).parse(time)?.let { SimpleDateFormat(pattern, Locale.US).format(it) }
    } catch (e: ParseException) {
        null
    }

    /** Server date-times come as UTC "2021-06-05T18:30:00Z" (a fraction of seconds may follow). */
    private fun parseServerDate(dateTime: String): java.util.Date? {
        for (pattern in listOf("yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd")) {
            try {
                return SimpleDateFormat(pattern, Locale.US).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.parse(dateTime)
            } catch (e: ParseException) {
            }
        }
        return null
    }

    /** A server date-time in [pattern] in the device's zone, e.g. "June 05"; empty when it doesn't parse. */
    fun formatDate(dateTime: String, pattern: String): String =
        parseServerDate(dateTime)?.let { SimpleDateFormat(pattern, Locale.US).format(it) } ?: ""

    /** The time of a server date-time, "6:30", or "6:30 pm" with [withMarker]. */
    fun formatTimeOnly(dateTime: String, withMarker: Boolean = false): String =
        formatDate(dateTime, if (withMarker) "h:mm a" else "h:mm").lowercase(Locale.US)

    /** As [formatTimeOnly], leaving out whole hours' minutes: "6", "6:30", "6 pm". */
    fun formatTimeShort(dateTime: String, withMarker: Boolean = false): String {
        val date = parseServerDate(dateTime) ?: return ""
        val minutes = SimpleDateFormat("mm", Locale.US).format(date)
        val pattern = (if (minutes == "00") "h" else "h:mm") + (if (withMarker) " a" else "")
        return SimpleDateFormat(pattern, Locale.US).format(date).lowercase(Locale.US)
    }

    /** A server date such as "2024-05-01 13:45:00" read in [inPattern] and written in [outPattern], or null. */
    fun formatDate(date: String?, outPattern: String, inPattern: String): String? = try {
        date?.let { SimpleDateFormat(inPattern, Locale.US).parse(it) }?.let { SimpleDateFormat(outPattern, Locale.US).format(it) }
    } catch (e: ParseException) {
        null
    }
}
