/*
 * Dagger members injector for AstroApplication: each injectMembers call takes a fresh
 * PreferenceProvider from the provider and writes it straight into the application's
 * preferenceProvider field.
 */
package com.peltedex.scorpius;

import com.peltedex.scorpius.data.preferences.PreferenceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AstroApplication_MembersInjector implements MembersInjector<AstroApplication> {
  private final Provider<PreferenceProvider> preferenceProvider;

  public AstroApplication_MembersInjector(Provider<PreferenceProvider> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<AstroApplication> create(
      Provider<PreferenceProvider> preferenceProvider) {
    return new AstroApplication_MembersInjector(preferenceProvider);
  }

  @Override
  public void injectMembers(AstroApplication instance) {
    injectPreferenceProvider(instance, preferenceProvider.get());
  }

  public static void injectPreferenceProvider(AstroApplication instance,
      PreferenceProvider preferenceProvider) {
    // Writes the field directly, so the field cannot be private; the static form lets other
    // generated code inject a value it already holds.
    instance.preferenceProvider = preferenceProvider;
  }
}
