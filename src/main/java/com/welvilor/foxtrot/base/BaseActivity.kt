package com.welvilor.foxtrot.base

import android.app.Activity
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.foxtrotco.android.R
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.firebase.analytics.FirebaseAnalytics
import com.welvilor.foxtrot.di.SubcomponentMarker
import com.welvilor.foxtrot.util.ActivityNavigator
import com.welvilor.foxtrot.util.AppPreferences
import com.welvilor.foxtrot.util.hideActivityKeyboard
import javax.inject.Inject

/**
 * Every screen's activity. AppInjector injects it as it is created, because it is a
 * SubcomponentMarker; the fields are written by BaseFieldSetters.
 */
abstract class BaseActivity : AppCompatActivity(), SubcomponentMarker {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var prefUtils: AppPreferences

    @Inject
    lateinit var navigationController: ActivityNavigator

    var firebaseAnalytics: FirebaseAnalytics? = null

    @LayoutRes
    abstract fun getLayoutResId(): Int

    /** Shown by screens whose call came back 401: logging in again is the way on. */
    fun showSessionExpiredDialog() {
        AlertDialog.Builder(this)
            .setTitle("Session expired")
            .setMessage("Please log in again.")
            .setCancelable(false)
            .setPositiveButton("Log in") { _, _ -> logout() }
            .show()
    }

    /** Clears the session and opens the login screen in place of every open screen. */
    fun logout() {
        prefUtils.clear()
        navigationController.openLogin(this)
        finishAffinity()
    }

    /** Hides the progress a host shows over its fragments; hosts with one override it. */
    open fun hideProgress() {}

    fun hideKeyboard(activity: Activity) = activity.hideActivityKeyboard()

    /** Request code of the Places autocomplete screen; its place arrives in onActivityResult. */
    val autocompleteRequestCode = 1

    /** Opens Places autocomplete for an address, asking for its text and coordinates. */
    fun startAutocomplete() {
        val fields = listOf(Place.Field.ID, Place.Field.ADDRESS, Place.Field.LAT_LNG)
        startActivityForResult(Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields).build(this), autocompleteRequestCode)
    }

    fun addFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        @IdRes containerId: Int = R.id.container,
        addToBackStack: Boolean = true
    ) = fragmentManager.beginTransaction()
        .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
        .add(containerId, fragment, fragment.javaClass.name)
        .apply { if (addToBackStack) addToBackStack(fragment.javaClass.name) }
        .commit()

    fun addFragmentWithoutAnimation(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        @IdRes containerId: Int = R.id.container,
        addToBackStack: Boolean = true
    ) = fragmentManager.beginTransaction()
        .add(containerId, fragment, fragment.javaClass.name)
        .apply { if (addToBackStack) addToBackStack(fragment.javaClass.name) }
        .commit()
}
