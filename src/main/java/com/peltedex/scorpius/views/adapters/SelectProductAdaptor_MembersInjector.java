/*
 * Dagger members injector for SelectProductAdaptor. When injectMembers is called, it takes a
 * PreferenceProvider from its provider and passes it to the base adapter's injector, which sets
 * the inherited field.
 */
package com.peltedex.scorpius.views.adapters;

import com.peltedex.scorpius.data.preferences.PreferenceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectProductAdaptor_MembersInjector implements MembersInjector<SelectProductAdaptor> {
  private final Provider<PreferenceProvider> preferenceProvider;

  public SelectProductAdaptor_MembersInjector(Provider<PreferenceProvider> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<SelectProductAdaptor> create(
      Provider<PreferenceProvider> preferenceProvider) {
    return new SelectProductAdaptor_MembersInjector(preferenceProvider);
  }

  @Override
  public void injectMembers(SelectProductAdaptor instance) {
    // The provider's get() is called on each injection, so any scoping of the instance is left to
    // that provider.
    BaseViewHolderRecyclerViewAdapter_MembersInjector.injectPreferenceProvider(instance, preferenceProvider.get());
  }
}
