/*
 * Wraps a CarboniteActivityModule as a Dagger Factory for the ActivityContext Context: get
 * delegates to the static provideContext, which calls the module's method and checks the result.
 * The constructor and create build the same thing.
 */
package com.peltedex.scorpius.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CarboniteActivityModule_ProvideContextFactory implements Factory<Context> {
  private final CarboniteActivityModule module;

  public CarboniteActivityModule_ProvideContextFactory(CarboniteActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static CarboniteActivityModule_ProvideContextFactory create(CarboniteActivityModule module) {
    return new CarboniteActivityModule_ProvideContextFactory(module);
  }

  public static Context provideContext(CarboniteActivityModule instance) {
    // The binding is not marked Nullable, so a module holding a null Activity makes this throw
    // NullPointerException with this message instead of injecting null.
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
