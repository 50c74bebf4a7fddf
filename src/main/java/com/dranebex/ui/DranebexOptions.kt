package com.dranebex.ui

import com.dranebex.core.DranebexCoreOptions
import java.util.Locale

/** Options of the SDK: the language of its screens, the brand, the business schedule, the log level (5 = verbose). */
data class DranebexOptions(
    val userLocale: Locale? = null,
    val brandId: String? = null,
    val businessScheduleId: String? = null,
    val logLevel: Int = 0,
)

internal fun toDranebexCoreOptions(options: DranebexOptions) =
    DranebexCoreOptions(options.brandId, options.businessScheduleId, options.logLevel)
