/*
 * Carries the viewer's navigation arguments, a conversation id and the current image URL, to and
 * from a Bundle. toBundle and fromBundle must use the same keys, conversationId and
 * current_image_url, or the round trip fails.
 */
package com.dranebex.ui.ui.imageviewer

import android.os.Bundle

import androidx.navigation.NavArgs

data class KusLargeImageViewerFragmentArgs(
    val conversationId: String,
    val currentImageUrl: String,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("conversationId", this.conversationId)
        result.putString("current_image_url", this.currentImageUrl)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): KusLargeImageViewerFragmentArgs {
            // Sets the class loader so the Bundle can unparcel its contents with this module's
            // classes.
            bundle.classLoader = KusLargeImageViewerFragmentArgs::class.java.classLoader
            // Both arguments are required: a missing key or a stored null throws
            // IllegalArgumentException instead of returning partial args.
            val __conversationId : String?
            if (bundle.containsKey("conversationId")) {
                __conversationId = bundle.getString("conversationId")
                if (__conversationId == null) {
                    throw IllegalArgumentException("Argument \"conversationId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
            }
            val __currentImageUrl : String?
            if (bundle.containsKey("current_image_url")) {
                __currentImageUrl = bundle.getString("current_image_url")
                if (__currentImageUrl == null) {
                    throw IllegalArgumentException("Argument \"current_image_url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"current_image_url\" is missing and does not have an android:defaultValue")
            }
            // For example, a bundle holding "c1" under conversationId and "a.png" under
            // current_image_url yields args with exactly those two values.
            return KusLargeImageViewerFragmentArgs(conversationId = __conversationId, currentImageUrl = __currentImageUrl)
        }
    }
}
