package com.welvilor.foxtrot.ui.onboarding.login

import android.view.View
import android.widget.ImageView
import com.foxtrotco.android.R
import com.welvilor.foxtrot.binding.FormBinding3

// The login form's views under the names the screen and its listeners use.

/** The back arrow. */
val FormBinding3.icon: ImageView get() = imageView

/** The log-in / sign-up form, hidden once sign-up has passed. */
val FormBinding3.signUpInLayout: View get() = contentLayout

/** The container the address step is added to, shown once sign-up has passed. */
val FormBinding3.onboardLayout: View get() = root.findViewById(R.id.container)
