package com.welvilor.foxtrot.ui.home;

import com.welvilor.foxtrot.ui.home.adapter.item.TermsAndConditionsFragment;

/**
 * Parameterized with TermsAndConditionsFragment; AttachmentInjector in the feedback package uses
 * it too.
 */
public interface SettingsInjector extends e.a.b_2<TermsAndConditionsFragment> {

    interface Factory extends e.a.b_2.a<TermsAndConditionsFragment> {}
}
