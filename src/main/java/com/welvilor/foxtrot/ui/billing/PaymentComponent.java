/*
 * Dagger-Android injector for AddNewCardFragment, with a nested Builder factory type.
 */
package com.welvilor.foxtrot.ui.billing;

public interface PaymentComponent extends dagger.android.AndroidInjector<AddNewCardFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<AddNewCardFragment> {}
}
