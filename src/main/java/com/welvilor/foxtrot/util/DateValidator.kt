package com.welvilor.foxtrot.util

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale

/** Checks strictly that a whole string is a real date in [pattern], e.g. "02/30/2000" fails for "MM/dd/yyyy". */
class DateValidator(private val pattern: String) {

    fun isValid(date: String): Boolean {
        val format = SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }
        val position = ParsePosition(0)
        return format.parse(date, position) != null && position.index == date.length
    }
}
