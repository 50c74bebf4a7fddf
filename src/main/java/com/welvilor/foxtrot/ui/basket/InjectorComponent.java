package com.welvilor.foxtrot.ui.basket;

import com.welvilor.foxtrot.di.injectors.RedeemGiftCardFragment;

/**
 * Tied to RedeemGiftCardFragment; keep the Builder's type argument identical.
 */
public interface InjectorComponent extends e.a.b_2<RedeemGiftCardFragment> {

  public interface Builder extends e.a.b_2.a<RedeemGiftCardFragment> {}
}
