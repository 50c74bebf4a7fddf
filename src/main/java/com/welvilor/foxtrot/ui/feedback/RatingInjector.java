package com.welvilor.foxtrot.ui.feedback;

import com.welvilor.foxtrot.ui.home.adapter.item.GetOneFragment;

/**
 * Parameterized with GetOneFragment from home.adapter.item; BannerInjector uses it too.
 */
public interface RatingInjector extends e.a.b_2<GetOneFragment> {

    interface Factory extends e.a.b_2.a<GetOneFragment> {}
}
