/*
 * Dagger-Android injector for PerksIntroFragment, whose nested Builder is the
 * AndroidInjector.Factory that yields one per instance.
 */
package com.welvilor.foxtrot.ui.basket;

import com.welvilor.foxtrot.ui.home.perks.PerksIntroFragment;

public interface HomeComponent extends dagger.android.AndroidInjector<PerksIntroFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<PerksIntroFragment> {}
}
