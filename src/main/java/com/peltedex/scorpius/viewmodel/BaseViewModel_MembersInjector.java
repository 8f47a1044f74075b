/*
 * Fills a BaseViewModel's preferenceProvider field. The instance method takes a value from the
 * held Provider, while the static helper assigns a PreferenceProvider it is given directly, so
 * callers can inject without building an injector.
 */
package com.peltedex.scorpius.viewmodel;

import com.peltedex.scorpius.data.preferences.PreferenceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
  private final Provider<PreferenceProvider> preferenceProvider;

  public BaseViewModel_MembersInjector(Provider<PreferenceProvider> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<BaseViewModel> create(
      Provider<PreferenceProvider> preferenceProvider) {
    return new BaseViewModel_MembersInjector(preferenceProvider);
  }

  @Override
  public void injectMembers(BaseViewModel instance) {
    // get() is called once per injected instance, so whether instances share one
    // PreferenceProvider depends on how the Provider is bound.
    injectPreferenceProvider(instance, preferenceProvider.get());
  }

  public static void injectPreferenceProvider(BaseViewModel instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }
}
