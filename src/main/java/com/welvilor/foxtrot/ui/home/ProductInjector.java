/*
 * Injector interface and factory typed to GiftCardSelectionFragment from the di.injectors package,
 * sharing one type argument.
 */
package com.welvilor.foxtrot.ui.home;

import com.welvilor.foxtrot.di.injectors.GiftCardSelectionFragment;

public interface ProductInjector extends dagger.android.AndroidInjector<GiftCardSelectionFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<GiftCardSelectionFragment> {}
}
