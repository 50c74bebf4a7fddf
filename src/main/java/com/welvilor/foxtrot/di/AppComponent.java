/*
 * Top-level injection interface: its Builder takes the Application, and build yields a component
 * that injects FoxtrotApp.
 */
package com.welvilor.foxtrot.di;

import android.app.Application;

import com.welvilor.foxtrot.FoxtrotApp;

public interface AppComponent {

  void inject(FoxtrotApp app);

  interface Builder {

    AppComponent build();

    Builder application(Application applicationBase);
  }
}
