/*
 * Injector interface and factory typed to GetOneFragment, the same type argument RatingInjector
 * uses.
 */
package com.welvilor.foxtrot.ui.home;

import com.welvilor.foxtrot.ui.home.adapter.item.GetOneFragment;

public interface BannerInjector extends dagger.android.AndroidInjector<GetOneFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<GetOneFragment> {}
}
