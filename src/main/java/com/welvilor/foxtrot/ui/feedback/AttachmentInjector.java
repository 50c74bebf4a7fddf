package com.welvilor.foxtrot.ui.feedback;

import com.welvilor.foxtrot.ui.home.adapter.item.TermsAndConditionsFragment;

/**
 * Parameterized with TermsAndConditionsFragment; SettingsInjector in the home package uses it too.
 */
public interface AttachmentInjector extends e.a.b_2<TermsAndConditionsFragment> {

    interface Factory extends e.a.b_2.a<TermsAndConditionsFragment> {}
}
