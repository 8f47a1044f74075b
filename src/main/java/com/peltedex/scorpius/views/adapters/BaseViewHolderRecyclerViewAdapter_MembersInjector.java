/*
 * Generic member injector for BaseViewHolderRecyclerViewAdapter. It keeps a Provider, and
 * injectMembers pulls one PreferenceProvider on each call and hands it to the static
 * injectPreferenceProvider.
 */
package com.peltedex.scorpius.views.adapters;

import com.peltedex.scorpius.data.preferences.PreferenceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseViewHolderRecyclerViewAdapter_MembersInjector<ViewHolder extends BaseViewHolder> implements MembersInjector<BaseViewHolderRecyclerViewAdapter<ViewHolder>> {
  private final Provider<PreferenceProvider> preferenceProvider;

  public BaseViewHolderRecyclerViewAdapter_MembersInjector(
      Provider<PreferenceProvider> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  public static <ViewHolder extends BaseViewHolder> MembersInjector<BaseViewHolderRecyclerViewAdapter<ViewHolder>> create(
      Provider<PreferenceProvider> preferenceProvider) {
    // The caller of create fixes the type argument, and the injector holds no state that depends
    // on the holder type.
    return new BaseViewHolderRecyclerViewAdapter_MembersInjector<ViewHolder>(preferenceProvider);
  }

  @Override
  public void injectMembers(BaseViewHolderRecyclerViewAdapter<ViewHolder> instance) {
    injectPreferenceProvider(instance, preferenceProvider.get());
  }

  /**
   * This method is static and generic over the holder type, so injectors for subclasses can reuse
   * it for the inherited field without naming their own type argument.
   */
  public static <ViewHolder extends BaseViewHolder> void injectPreferenceProvider(
      BaseViewHolderRecyclerViewAdapter<ViewHolder> instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }
}
