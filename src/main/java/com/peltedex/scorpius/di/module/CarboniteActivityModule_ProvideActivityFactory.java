/*
 * Wraps a CarboniteActivityModule as a Dagger Factory for Activity: get delegates to the static
 * provideActivity, which calls the module's method and checks the result. The constructor and
 * create build the same thing.
 */
package com.peltedex.scorpius.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CarboniteActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final CarboniteActivityModule module;

  public CarboniteActivityModule_ProvideActivityFactory(CarboniteActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static CarboniteActivityModule_ProvideActivityFactory create(CarboniteActivityModule module) {
    return new CarboniteActivityModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(CarboniteActivityModule instance) {
    // The binding is not marked Nullable, so a null Activity, for example from a module built with
    // null, throws NullPointerException with this message when injected.
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
