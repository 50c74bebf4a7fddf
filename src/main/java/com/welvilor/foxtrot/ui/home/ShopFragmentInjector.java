package com.welvilor.foxtrot.ui.home;

import com.welvilor.foxtrot.ui.home.detail.BlogDetailFragment;

/**
 * Parameterized with BlogDetailFragment from home.detail; Factory shares that type argument.
 */
public interface ShopFragmentInjector extends e.a.b_2<BlogDetailFragment> {

    interface Factory extends e.a.b_2.a<BlogDetailFragment> {}
}
