/*
 * Supplies a BaseFragment with its PreferenceProvider for Dagger: create wraps a provider,
 * injectMembers takes one instance from it on each call, and the static injectPreferenceProvider
 * writes that instance straight into the fragment's field.
 */
package com.peltedex.scorpius.views.fragments;

import com.peltedex.scorpius.data.preferences.PreferenceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<PreferenceProvider> preferenceProvider;

  public BaseFragment_MembersInjector(Provider<PreferenceProvider> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<PreferenceProvider> preferenceProvider) {
    return new BaseFragment_MembersInjector(preferenceProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // Calls get() once per injection, so whether fragments share one PreferenceProvider depends on
    // how the provider is scoped.
    injectPreferenceProvider(instance, preferenceProvider.get());
  }

  public static void injectPreferenceProvider(BaseFragment instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }
}
