/*
 * Injector interface and factory typed to TermsAndConditionsFragment from home.adapter.item, the
 * same type AttachmentInjector declares.
 */
package com.welvilor.foxtrot.ui.home;

import com.welvilor.foxtrot.ui.home.adapter.item.TermsAndConditionsFragment;

public interface SettingsInjector extends dagger.android.AndroidInjector<TermsAndConditionsFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<TermsAndConditionsFragment> {}
}
