package com.welvilor.foxtrot.ui.home;

import com.welvilor.foxtrot.di.injectors.PhysicalGiftCardFragment;

/**
 * Parameterized with PhysicalGiftCardFragment, which lives in the di.injectors package.
 */
public interface NotificationInjector extends e.a.b_2<PhysicalGiftCardFragment> {

    interface Factory extends e.a.b_2.a<PhysicalGiftCardFragment> {}
}
