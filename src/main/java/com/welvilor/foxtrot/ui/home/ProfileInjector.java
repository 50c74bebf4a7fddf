package com.welvilor.foxtrot.ui.home;

import com.welvilor.foxtrot.di.injectors.DigitalGiftCardFragment;

/**
 * Parameterized with DigitalGiftCardFragment, which lives in the di.injectors package.
 */
public interface ProfileInjector extends e.a.b_2<DigitalGiftCardFragment> {

    interface Factory extends e.a.b_2.a<DigitalGiftCardFragment> {}
}
