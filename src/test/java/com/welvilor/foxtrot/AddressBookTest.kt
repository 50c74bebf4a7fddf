/*
 * Adds a delivery address and checks that it appears in the address book. The test logs in with
 * OkHttp directly and saves the user in AppPreferences. It opens the list through a splash host's
 * navigationController, then follows the started-for-result chain from list to edit form to Places
 * autocomplete. Each result is handed back by hand with receiveResult, and the list is resumed so
 * it reloads. DeviceGeocoder is installed as a shadow for this class.
 */
package com.welvilor.foxtrot

import com.welvilor.foxtrot.Jobs3Kit.waitUntil as waitFor
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.foxtrotco.android.R
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.gson.Gson
import com.welvilor.foxtrot.base.BaseActivity
import com.welvilor.foxtrot.model.LoginResponse
import com.welvilor.foxtrot.ui.address.AddressActivityList
import com.welvilor.foxtrot.ui.address.EditAddressActivity
import com.welvilor.foxtrot.ui.splash.SplashActivity
import com.welvilor.foxtrot.util.AppPreferences
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** A user adds a delivery address from the address book and finds it listed there. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FoxtrotApp::class, shadows = [DeviceGeocoder::class])
class AddressBookTest : AgainstRestStandIn() {
    private val app: Application = RuntimeEnvironment.getApplication()

    /** The screen [a] started for a result, of class [c] (earlier starts are passed over). */
    private fun startedFor(a: Activity, c: Class<*>) =
        generateSequence { shadowOf(a).nextStartedActivityForResult }.first { it.intent.component?.className == c.name }

    @Test
    fun anAddedAddressIsListed() {
        val login = """{"email":"jane.doe@example.com","password":"Foxtrot#2024"}""".toRequestBody("application/json".toMediaType())
        val response = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "v5/login/").post(login).build()).execute()
        // The user must be saved and marked as logged in before the splash host is built.
        AppPreferences(app).apply { saveUser(Gson().fromJson(response.body!!.string(), LoginResponse::class.java).user); setLoggedIn(true) }
        val host: BaseActivity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        host.navigationController.openAddressList(host, "is_from_home")
        val listController = Robolectric.buildActivity(AddressActivityList::class.java, shadowOf(app).nextStartedActivity).setup()
        val list = listController.get()
        val rows = list.binding.headerBinding.addressRecyclerView
        // The account starts with one saved address. After the save, two rows are expected.
        assertTrue("saved addresses", waitFor { rows.adapter?.itemCount == 1 })

        list.binding.headerBinding.addAddressPickerLayout.performClick()
        val toEdit = startedFor(list, EditAddressActivity::class.java)
        // The list asks for the edit form with request code 101. The same intent is used later to
        // hand the edit form's result back.
        assertEquals(101, toEdit.requestCode)
        val edit = Robolectric.buildActivity(EditAddressActivity::class.java, toEdit.intent).setup().get()
        edit.binding.etRecipientName.setText("Jane Doe")
        edit.binding.etAddressNickname.setText("Office")
        edit.binding.phNoEditText.setText("3125550199")  // typed digits; the field masks them
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))  // the form's taps count from a second after start
        edit.binding.etDeliveryAddress.performClick()
        val toPlaces = startedFor(edit, AutocompleteActivity::class.java)
        val places = Robolectric.buildActivity(AutocompleteActivity::class.java, toPlaces.intent).setup().get()
        // The autocomplete screen is reached by position. The content root's first child holds a
        // TextView for the query at index 0 and the ListView of suggestions at index 1.
        val search = places.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        (search.getChildAt(0) as TextView).text = "3000 N Broadway"
        (search.getChildAt(1) as ListView).performItemClick(null, 0, 0)
        // The edit form receives that result as if the autocomplete screen had returned to it.
        // toPlaces.intent identifies the request the result answers.
        shadowOf(edit).receiveResult(toPlaces.intent, shadowOf(places).resultCode, shadowOf(places).resultIntent)
        // Filling the form from the picked place is asynchronous, so the test waits for the street
        // text.
        assertTrue("address filled", waitFor { edit.binding.etDeliveryAddress.text.toString() == "3000 N Broadway" })

        edit.binding.btnSave.performClick()
        assertTrue("saved", waitFor { edit.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        // Passes the edit form's RESULT_OK and data back to the list under the request the list
        // made.
        shadowOf(list).receiveResult(toEdit.intent, Activity.RESULT_OK, shadowOf(edit).resultIntent)
        // Pausing and then resuming the list is the step after which it is expected to show both
        // rows.
        listController.pause().resume()
        assertTrue("two addresses shown", waitFor { rows.childCount == 2 })
        // Collects every row's title, and the assertion prints them if the new street is missing.
        val titles = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tvTitle).text.toString() }
        assertTrue(titles.toString(), "3000 N Broadway" in titles)
    }
}
