/*
 * Converts the required conversation id between a navigation Bundle and a typed value. toBundle
 * and fromBundle both use the "conversationId" key, so a value written by one can be read back by
 * the other.
 */
package com.dranebex.ui.ui.chat.end

import android.os.Bundle
import androidx.navigation.NavArgs

internal data class KusEndChatBottomSheetArgs(val conversationId: String) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("conversationId", this.conversationId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): KusEndChatBottomSheetArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = KusEndChatBottomSheetArgs::class.java.classLoader
            val __conversationId: String
            // containsKey separates two failure cases, and each throws IllegalArgumentException
            // with its own message. If the key is missing, the message says the argument is
            // required. If the key holds null, the message says a non-null argument was given
            // null.
            if (bundle.containsKey("conversationId")) {
                __conversationId = bundle.getString("conversationId") ?: throw IllegalArgumentException(
                    "Argument \"conversationId\" is marked as non-null but was passed a null value."
                )
            } else {
                throw IllegalArgumentException(
                    "Required argument \"conversationId\" is missing and does not have an android:defaultValue"
                )
            }
            return KusEndChatBottomSheetArgs(__conversationId)
        }
    }

}
