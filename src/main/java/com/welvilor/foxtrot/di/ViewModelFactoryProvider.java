/*
 * Dagger factory that produces a ViewModelFactory from a map linking each ViewModel class to a
 * provider of that ViewModel. get pulls the map from its provider and hands it to the static
 * provideViewModels, which wraps it in a new ViewModelFactory, so each call to get returns a fresh
 * factory.
 */
package com.welvilor.foxtrot.di;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ViewModelFactoryProvider implements Factory<ViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders;

  public ViewModelFactoryProvider(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders) {
    this.viewModelProviders = viewModelProviders;
  }

  @Override
  public ViewModelFactory get() {
    return provideViewModels(viewModelProviders.get());
  }

  public static ViewModelFactoryProvider create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders) {
    return new ViewModelFactoryProvider(viewModelProviders);
  }

  public static ViewModelFactory provideViewModels(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders) {
    return new ViewModelFactory(viewModelProviders);
  }
}
