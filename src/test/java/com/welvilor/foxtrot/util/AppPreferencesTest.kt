/*
 * Round-trips the user, token, login flag, store, cart and gift-card values through
 * AppPreferences. It makes a new instance for every read, so a value kept only in one instance's
 * fields would fail.
 */
package com.welvilor.foxtrot.util

import org.robolectric.RuntimeEnvironment
import com.welvilor.foxtrot.model.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppPreferencesTest {
    private fun prefs() = AppPreferences(RuntimeEnvironment.getApplication())

    @Test
    fun userAndTokenRoundTripAndClear() {
        // A fresh store has no user, and the user id reads as 0.
        assertNull(prefs().user)
        assertEquals(0, prefs().userId)
        prefs().saveUser(User(id = 42, firstName = "Ada", apiToken = "t0k"))
        prefs().setLoggedIn(true)

        val read = prefs()
        assertEquals("Ada", read.user!!.firstName)
        assertEquals(42, read.getUserId())
        assertEquals("t0k", read.authToken)
        assertTrue(read.isLoggedIn())

        // After clear, the token reads as an empty string rather than null.
        read.clear()
        assertNull(prefs().getUser())
        assertEquals("", prefs().getAuthToken())
        assertFalse(prefs().loggedIn)
    }

    @Test
    fun cartAndStoreRoundTrip() {
        // Before anything is saved, the store id reads as 6 and the cart id as an empty string.
        assertEquals(6, prefs().storeId)
        assertEquals("", prefs().cartId)
        prefs().storeId = 9
        prefs().cartId = "c-17"
        prefs().cartCount = 3
        prefs().giftCardBalance = 12.5

        val read = prefs()
        assertEquals(9, read.getStoreId())
        assertEquals("c-17", read.getCartId())
        assertEquals(3, read.cartCounter)
        assertEquals(12.5, read.giftCardBalance, 0.0)
    }
}
