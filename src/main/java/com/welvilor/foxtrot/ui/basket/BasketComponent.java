/*
 * Dagger-Android injector for AddNewCardFragment, whose nested Builder is the
 * AndroidInjector.Factory that yields one per instance.
 */
package com.welvilor.foxtrot.ui.basket;

import com.welvilor.foxtrot.ui.billing.AddNewCardFragment;

public interface BasketComponent extends dagger.android.AndroidInjector<AddNewCardFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<AddNewCardFragment> {}
}
