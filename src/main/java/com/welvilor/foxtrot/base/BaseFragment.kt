/*
 * Base for the app's fragments: subclasses supply a layout id, which onCreateView inflates into
 * the container, and get a view-model factory, preferences and a navigator by field injection.
 * Implementing SubcomponentMarker is what makes AppInjector inject these fields when the fragment
 * is created.
 */
package com.welvilor.foxtrot.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.welvilor.foxtrot.di.SubcomponentMarker
import com.welvilor.foxtrot.util.ActivityNavigator
import com.welvilor.foxtrot.util.AppPreferences
import com.welvilor.foxtrot.util.inflateLayout
import javax.inject.Inject

abstract class BaseFragment : Fragment(), SubcomponentMarker {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var prefUtils: AppPreferences

    @Inject
    lateinit var navigationController: ActivityNavigator

    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * Null while detached or when the host activity is not a BaseActivity.
     */
    val hostActivity: BaseActivity?
        get() = activity as? BaseActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
        setHasOptionsMenu(true)
    }

    /**
     * Returns null when no container is given, which leaves the fragment without a view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return container?.inflateLayout(getLayoutId())
    }
}
