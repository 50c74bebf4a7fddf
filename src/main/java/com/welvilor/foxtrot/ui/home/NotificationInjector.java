/*
 * Injector interface and factory typed to PhysicalGiftCardFragment from the di.injectors package,
 * sharing one type argument.
 */
package com.welvilor.foxtrot.ui.home;

import com.welvilor.foxtrot.di.injectors.PhysicalGiftCardFragment;

public interface NotificationInjector extends dagger.android.AndroidInjector<PhysicalGiftCardFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<PhysicalGiftCardFragment> {}
}
