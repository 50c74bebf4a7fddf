package com.welvilor.foxtrot.ui.home;

import com.welvilor.foxtrot.ui.home.adapter.item.GetOneFragment;

/**
 * Parameterized with GetOneFragment; RatingInjector in the feedback package uses it too.
 */
public interface BannerInjector extends e.a.b_2<GetOneFragment> {

    interface Factory extends e.a.b_2.a<GetOneFragment> {}
}
