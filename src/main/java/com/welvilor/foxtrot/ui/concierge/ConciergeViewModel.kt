/*
 * Forwards concierge submissions to ConciergeRepository and derives the default region label from
 * the stored user.
 */
package com.welvilor.foxtrot.ui.concierge

import androidx.lifecycle.ViewModel
import com.welvilor.foxtrot.util.AppPreferences
import com.google.gson.JsonObject

class ConciergeViewModel constructor(private val prefUtils: AppPreferences,
                                     private val conciergeRepository: ConciergeRepository) : ViewModel() {

    fun submitRequest(jsonObject: JsonObject) = conciergeRepository.submitRequest(jsonObject)

    // Region 1 is Chicago; anything else falls back to Dallas
    val regionName: String
        get() {
            // Recomputed on every read. A missing user or missing region yields Dallas, and so
            // does any other value such as 2.
            val preferredRegion = prefUtils.user?.preferredRegion
            return if (preferredRegion == null || preferredRegion != 1) {
                "Dallas"
            } else {
                "Chicago"
            }
        }
}
