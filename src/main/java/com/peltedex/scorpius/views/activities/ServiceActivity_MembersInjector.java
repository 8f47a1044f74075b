package com.peltedex.scorpius.views.activities;

import com.peltedex.scorpius.data.preferences.PreferenceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ServiceActivity's public preferenceProvider field. injectMembers takes a value from the
 * Provider on each call, so whether instances are shared depends on the Provider's scope. The
 * static injectPreferenceProvider assigns an already-obtained value directly.
 */
public final class ServiceActivity_MembersInjector implements MembersInjector<ServiceActivity> {
  private final Provider<PreferenceProvider> preferenceProvider;

  public ServiceActivity_MembersInjector(Provider<PreferenceProvider> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<ServiceActivity> create(
      Provider<PreferenceProvider> preferenceProvider) {
    return new ServiceActivity_MembersInjector(preferenceProvider);
  }

  @Override
  public void injectMembers(ServiceActivity instance) {
    injectPreferenceProvider(instance, preferenceProvider.get());
  }

  public static void injectPreferenceProvider(ServiceActivity instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }
}
