/*
 * Declares an AndroidInjector for SupportChatActivity, with a nested Builder acting as its
 * AndroidInjector.Factory.
 */
package com.welvilor.foxtrot.di;

import com.welvilor.foxtrot.ui.support.SupportChatActivity;

import dagger.android.AndroidInjector;

public interface SupportChatSubcomponent extends AndroidInjector<SupportChatActivity> {

    interface Builder extends AndroidInjector.Factory<SupportChatActivity> {
    }

}
