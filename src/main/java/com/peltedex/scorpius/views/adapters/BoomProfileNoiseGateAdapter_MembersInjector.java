/*
 * Injects BoomProfileNoiseGateAdapter by pulling one PreferenceProvider from its Provider on each
 * call.
 */
package com.peltedex.scorpius.views.adapters;

import com.peltedex.scorpius.data.preferences.PreferenceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoomProfileNoiseGateAdapter_MembersInjector implements MembersInjector<BoomProfileNoiseGateAdapter> {
  private final Provider<PreferenceProvider> preferenceProvider;

  public BoomProfileNoiseGateAdapter_MembersInjector(
      Provider<PreferenceProvider> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<BoomProfileNoiseGateAdapter> create(
      Provider<PreferenceProvider> preferenceProvider) {
    return new BoomProfileNoiseGateAdapter_MembersInjector(preferenceProvider);
  }

  @Override
  public void injectMembers(BoomProfileNoiseGateAdapter instance) {
    // The field is declared in BaseViewHolderRecyclerViewAdapter, so the assignment is handed to
    // that class's static injector instead of being repeated here, and any change to the base
    // field stays in one place.
    BaseViewHolderRecyclerViewAdapter_MembersInjector.injectPreferenceProvider(instance, preferenceProvider.get());
  }
}
