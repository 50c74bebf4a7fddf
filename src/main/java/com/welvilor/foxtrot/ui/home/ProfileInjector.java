/*
 * Injector interface and factory typed to DigitalGiftCardFragment from the di.injectors package,
 * sharing one type argument.
 */
package com.welvilor.foxtrot.ui.home;

import com.welvilor.foxtrot.di.injectors.DigitalGiftCardFragment;

public interface ProfileInjector extends dagger.android.AndroidInjector<DigitalGiftCardFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<DigitalGiftCardFragment> {}
}
