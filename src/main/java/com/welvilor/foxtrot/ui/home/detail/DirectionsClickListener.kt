package com.welvilor.foxtrot.ui.home.detail

import android.net.Uri
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent

/**
 * Opens the event's RSVP link in a Custom Tab when one is set
 */
class DirectionsClickListener(
    private val rsvpUrl: String?,
    private val fragment: EventDetailFragment
) : View.OnClickListener {

    /**
     * Does nothing when the link is null or blank. Otherwise the tab opens on the fragment's
     * activity, which must be attached at click time.
     */
    override fun onClick(view: View?) {
        val intentBuilder = CustomTabsIntent.Builder()
        val customTabsIntent = intentBuilder.build()
        rsvpUrl?.let {
            if (it.isNotBlank()) {
                customTabsIntent.launchUrl(fragment.requireActivity(), Uri.parse(it))
            }
        }
    }
}
