package com.welvilor.foxtrot.base

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** An activity whose content is the data binding of [getLayoutResId], handed to [setupBinding]. */
abstract class BaseBindingActivity<B : ViewDataBinding> : BaseActivity() {

    lateinit var binding: B

    abstract fun setupBinding(binding: B)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutResId())
        binding.lifecycleOwner = this
        setupBinding(binding)
    }
}
