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

    /** A server date such as "2024-05-01 13:45:00" read in [inPattern] and written in [outPattern], or null. */
    fun formatDate(date: String?, outPattern: String, inPattern: String): String? = try {
        date?.let { SimpleDateFormat(inPattern, Locale.US).parse(it) }?.let { SimpleDateFormat(outPattern, Locale.US).format(it) }
    } catch (e: ParseException) {
        null
    }
}
