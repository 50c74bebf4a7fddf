/*
 * Carries the one required navigation argument, stored under "mll_child", to and from a Bundle.
 * toBundle picks Parcelable or Serializable storage from KusMLLChild's class, and fromBundle
 * checks that the key is present, the type is storable and the value is non-null, throwing if any
 * check fails.
 */
package com.dranebex.ui.ui.chat.mll

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dranebex.core.models.chat.KusMLLChild
import java.io.Serializable

data class KusMLLBottomSheetArgs(
    val mllChild: KusMLLChild
) : NavArgs {
    
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the declared class, not the instance, so one branch holds for every
        // value, and Parcelable wins for a class that implements both.
        if (Parcelable::class.java.isAssignableFrom(KusMLLChild::class.java)) {
            result.putParcelable("mll_child", this.mllChild as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(KusMLLChild::class.java)) {
            result.putSerializable("mll_child", this.mllChild as Serializable)
        } else {
            throw UnsupportedOperationException(KusMLLChild::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    
    companion object {
        
        @JvmStatic
        fun fromBundle(bundle: Bundle): KusMLLBottomSheetArgs {
            // Lets the bundle unmarshal a Parcelable KusMLLChild with this class's loader.
            bundle.classLoader = KusMLLBottomSheetArgs::class.java.classLoader
            val __mllChild : KusMLLChild?
            if (bundle.containsKey("mll_child")) {
                if (Parcelable::class.java.isAssignableFrom(KusMLLChild::class.java) ||
                        Serializable::class.java.isAssignableFrom(KusMLLChild::class.java)) {
                    // A null value passes this cast and is caught by the null check below, while a
                    // value of another type throws ClassCastException here.
                    __mllChild = bundle.get("mll_child") as KusMLLChild?
                } else {
                    throw UnsupportedOperationException(KusMLLChild::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__mllChild == null) {
                    throw IllegalArgumentException("Argument \"mll_child\" is marked as" +
                            " non-null but was passed a null value.")
                }
            } else {
                // The argument has no default, so an absent key is an error, not a fallback.
                throw IllegalArgumentException("Required argument \"mll_child\" is missing and" +
                        " does not have an android:defaultValue")
            }
            return KusMLLBottomSheetArgs(__mllChild)
        }
    }
}
