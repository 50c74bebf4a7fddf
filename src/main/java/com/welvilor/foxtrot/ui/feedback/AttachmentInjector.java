/*
 * Injector interface and factory typed to TermsAndConditionsFragment from home.adapter.item, the
 * same type SettingsInjector declares.
 */
package com.welvilor.foxtrot.ui.feedback;

import com.welvilor.foxtrot.ui.home.adapter.item.TermsAndConditionsFragment;

public interface AttachmentInjector extends dagger.android.AndroidInjector<TermsAndConditionsFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<TermsAndConditionsFragment> {}
}
