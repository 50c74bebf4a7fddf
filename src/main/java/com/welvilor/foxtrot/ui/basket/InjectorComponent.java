/*
 * Dagger-Android injector for RedeemGiftCardFragment; its public nested Builder, an
 * AndroidInjector.Factory, creates the injector for a given fragment.
 */
package com.welvilor.foxtrot.ui.basket;

import com.welvilor.foxtrot.di.injectors.RedeemGiftCardFragment;

public interface InjectorComponent extends dagger.android.AndroidInjector<RedeemGiftCardFragment> {

  public interface Builder extends dagger.android.AndroidInjector.Factory<RedeemGiftCardFragment> {}
}
