package com.welvilor.foxtrot.ui.feedback;

import com.welvilor.foxtrot.ui.home.adapter.item.GetOneFragment;

/**
 * Injector interface and factory typed to GetOneFragment from home.adapter.item, as BannerInjector
 * also is.
 */
public interface RatingInjector extends dagger.android.AndroidInjector<GetOneFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<GetOneFragment> {}
}
