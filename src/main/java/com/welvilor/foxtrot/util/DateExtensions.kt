package com.welvilor.foxtrot.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Parses this string with [pattern] in the device time zone; null when it is null or doesn't parse. */
fun String?.parseDate(pattern: String): Date? {
    if (this == null) return null
    return try {
        SimpleDateFormat(pattern, Locale.US).parse(this)
    } catch (e: ParseException) {
        null
    }
}

fun Date.formatDate(pattern: String, timeZone: TimeZone = TimeZone.getDefault()): String =
    SimpleDateFormat(pattern, Locale.US).apply { this.timeZone = timeZone }.format(this)
