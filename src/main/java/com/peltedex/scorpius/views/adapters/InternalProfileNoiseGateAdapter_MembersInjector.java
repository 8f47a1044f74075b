/*
 * Dagger members injector for InternalProfileNoiseGateAdapter: it keeps a provider of
 * PreferenceProvider, and each injectMembers call passes one instance to the base adapter's
 * injector, which sets the inherited preference field.
 */
package com.peltedex.scorpius.views.adapters;

import com.peltedex.scorpius.data.preferences.PreferenceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InternalProfileNoiseGateAdapter_MembersInjector implements MembersInjector<InternalProfileNoiseGateAdapter> {
  private final Provider<PreferenceProvider> preferenceProvider;

  public InternalProfileNoiseGateAdapter_MembersInjector(Provider<PreferenceProvider> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<InternalProfileNoiseGateAdapter> create(Provider<PreferenceProvider> preferenceProvider) {
    return new InternalProfileNoiseGateAdapter_MembersInjector(preferenceProvider);
  }

  @Override
  public void injectMembers(InternalProfileNoiseGateAdapter instance) {
    // The provider is asked at every call, so whether adapters share one instance depends on the
    // provider's scope.
    BaseViewHolderRecyclerViewAdapter_MembersInjector.injectPreferenceProvider(instance, preferenceProvider.get());
  }
}
