/*
 * Fills the preferenceProvider of a HeadsetModuleAdapter. It takes a PreferenceProvider from the
 * given Provider and passes it to BaseViewHolderRecyclerViewAdapter's injector, so the field
 * belongs to that base class.
 */
package com.peltedex.scorpius.views.adapters;

import com.peltedex.scorpius.data.preferences.PreferenceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeadsetModuleAdapter_MembersInjector implements MembersInjector<HeadsetModuleAdapter> {
  private final Provider<PreferenceProvider> preferenceProvider;

  public HeadsetModuleAdapter_MembersInjector(Provider<PreferenceProvider> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<HeadsetModuleAdapter> create(
      Provider<PreferenceProvider> preferenceProvider) {
    return new HeadsetModuleAdapter_MembersInjector(preferenceProvider);
  }

  @Override
  public void injectMembers(HeadsetModuleAdapter instance) {
    // get() runs on every injectMembers call.
    BaseViewHolderRecyclerViewAdapter_MembersInjector.injectPreferenceProvider(instance, preferenceProvider.get());
  }
}
