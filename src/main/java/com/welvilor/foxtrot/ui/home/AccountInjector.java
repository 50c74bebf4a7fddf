package com.welvilor.foxtrot.ui.home;

import com.welvilor.foxtrot.di.injectors.RedeemGiftCardFragment;

/**
 * Parameterized with RedeemGiftCardFragment, which lives in the di.injectors package.
 */
public interface AccountInjector extends e.a.b_2<RedeemGiftCardFragment> {

    interface Factory extends e.a.b_2.a<RedeemGiftCardFragment> {}
}
