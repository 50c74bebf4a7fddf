/*
 * Injector interface and factory typed to RedeemGiftCardFragment from the di.injectors package,
 * sharing one type argument.
 */
package com.welvilor.foxtrot.ui.home;

import com.welvilor.foxtrot.di.injectors.RedeemGiftCardFragment;

public interface AccountInjector extends dagger.android.AndroidInjector<RedeemGiftCardFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<RedeemGiftCardFragment> {}
}
