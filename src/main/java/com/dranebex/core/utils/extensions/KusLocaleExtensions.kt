/*
 * Turns a Locale into a lowercase language_country tag, defaulting bare English to en_us.
 */
package com.dranebex.core.utils.extensions

import java.util.Locale

fun Locale.formattedLanguage(): String {
    return if (country != "") {
        language.toLowerCase() + "_" + country.toLowerCase()
    } else if (language == "en") {
        "en_us"
    } else {
        language
    }
}
