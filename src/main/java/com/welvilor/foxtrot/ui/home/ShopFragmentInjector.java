package com.welvilor.foxtrot.ui.home;

import com.welvilor.foxtrot.ui.home.detail.BlogDetailFragment;

/**
 * Parameterized with BlogDetailFragment from home.detail; Factory shares that type argument.
 */
public interface ShopFragmentInjector extends dagger.android.AndroidInjector<BlogDetailFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<BlogDetailFragment> {}
}
