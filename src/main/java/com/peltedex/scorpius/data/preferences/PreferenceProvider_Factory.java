/*
 * Dagger factory that builds a PreferenceProvider on demand from a SharedPreferences supplied by
 * the injected provider.
 */
package com.peltedex.scorpius.data.preferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreferenceProvider_Factory implements Factory<PreferenceProvider> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PreferenceProvider_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PreferenceProvider get() {
    // Each call fetches SharedPreferences from the provider again and builds a new
    // PreferenceProvider, because the factory holds no instance of its own.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static PreferenceProvider_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PreferenceProvider_Factory(sharedPreferencesProvider);
  }

  public static PreferenceProvider newInstance(SharedPreferences sharedPreferences) {
    return new PreferenceProvider(sharedPreferences);
  }
}
