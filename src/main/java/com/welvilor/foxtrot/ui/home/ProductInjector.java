package com.welvilor.foxtrot.ui.home;

import com.welvilor.foxtrot.di.injectors.GiftCardSelectionFragment;

/**
 * Parameterized with GiftCardSelectionFragment, which lives in the di.injectors package.
 */
public interface ProductInjector extends e.a.b_2<GiftCardSelectionFragment> {

    interface Factory extends e.a.b_2.a<GiftCardSelectionFragment> {}
}
