/*
 * Holds the two navigation arguments for the conversation screen and converts them to and from a
 * Bundle. fromBundle reads back the same two string keys that toBundle writes.
 */
package com.dranebex.ui.ui.conversation

import android.os.Bundle
import androidx.navigation.NavArgs

data class KusConversationFragmentArgs(
    val openConversationWithId: String = "-1",
    val openNewConversationWithDefaultMessage: String?
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("openConversationWithId", this.openConversationWithId)
        result.putString("openNewConversationWithDefaultMessage", this.openNewConversationWithDefaultMessage)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): KusConversationFragmentArgs {
            // Setting the bundle's class loader before any read lets it unparcel its contents with
            // this module's classes.
            bundle.classLoader = KusConversationFragmentArgs::class.java.classLoader
            val __openConversationWithId: String
            // A missing key falls back to "-1", but a key that is present with a null value
            // throws, because the property is non-null.
            __openConversationWithId = if (bundle.containsKey("openConversationWithId")) {
                bundle.getString("openConversationWithId") ?: throw IllegalArgumentException(
                    "Argument \"openConversationWithId\" is marked as non-null but was passed a null value."
                )
            } else {
                "-1"
            }
            // The message key must be present even though its value may be null, so a bundle
            // holding only the id throws here.
            if (!bundle.containsKey("openNewConversationWithDefaultMessage")) {
                throw IllegalArgumentException("Required argument \"openNewConversationWithDefaultMessage\" is missing and does not have an android:defaultValue")
            }
            val __openNewConversationWithDefaultMessage = bundle.getString("openNewConversationWithDefaultMessage")
            return KusConversationFragmentArgs(
                __openConversationWithId,
                __openNewConversationWithDefaultMessage
            )
        }
    }
}
