/*
 * Sets the preferenceProvider field of a BaseRecyclerViewAdapter through Dagger's MembersInjector
 * contract. create wraps a Provider, and injectMembers fetches a value from it on every call and
 * assigns it through the static injectPreferenceProvider.
 */
package com.peltedex.scorpius.views.adapters;

import com.peltedex.scorpius.data.preferences.PreferenceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseRecyclerViewAdapter_MembersInjector implements MembersInjector<BaseRecyclerViewAdapter> {
  private final Provider<PreferenceProvider> preferenceProvider;

  public BaseRecyclerViewAdapter_MembersInjector(Provider<PreferenceProvider> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<BaseRecyclerViewAdapter> create(
      Provider<PreferenceProvider> preferenceProvider) {
    return new BaseRecyclerViewAdapter_MembersInjector(preferenceProvider);
  }

  @Override
  public void injectMembers(BaseRecyclerViewAdapter instance) {
    injectPreferenceProvider(instance, preferenceProvider.get());
  }

  public static void injectPreferenceProvider(BaseRecyclerViewAdapter instance,
      PreferenceProvider preferenceProvider) {
    // Writes the field directly, so the field must stay visible within this package.
    instance.preferenceProvider = preferenceProvider;
  }
}
