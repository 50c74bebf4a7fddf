/*
 * Inflates the fragment's layout through data binding and ties the binding to the view's
 * lifecycle, so that LiveData bindings stop with the view. It then hands the binding to the
 * subclass and returns its root view.
 */
package com.welvilor.foxtrot.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** A fragment whose view is the data binding of [getLayoutId], handed to [bindView]. */
abstract class BaseBindingFragment<B : ViewDataBinding> : BaseFragment() {

    /**
     * This is only set in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: B

    val baseActivity: BaseActivity?
        get() = hostActivity

    abstract fun bindView(binding: B)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // This must be set before bindView runs, so that LiveData used in the layout updates while
        // the view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        bindView(binding)
        return binding.root
    }
}
