/*
 * Dagger members injector for LanguageAdapter: each injectMembers call takes a PreferenceProvider
 * from its provider and gives it to the base adapter's injector, which sets the inherited
 * preference field that getPreferenceStatus reads.
 */
package com.peltedex.scorpius.views.adapters;

import com.peltedex.scorpius.data.preferences.PreferenceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageAdapter_MembersInjector implements MembersInjector<LanguageAdapter> {
  private final Provider<PreferenceProvider> preferenceProvider;

  public LanguageAdapter_MembersInjector(Provider<PreferenceProvider> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<LanguageAdapter> create(Provider<PreferenceProvider> preferenceProvider) {
    return new LanguageAdapter_MembersInjector(preferenceProvider);
  }

  @Override
  public void injectMembers(LanguageAdapter instance) {
    BaseViewHolderRecyclerViewAdapter_MembersInjector.injectPreferenceProvider(instance, preferenceProvider.get());
  }
}
