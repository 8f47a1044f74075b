/*
 * Implements the application component. The builder requires an app module, and the constructor
 * stores it and sets up a provider chain: the shared preferences come from the module and feed a
 * preference provider that is created once. Context and application are asked of the module afresh
 * on each call. The preference provider is built on first use and then returned to every caller,
 * including the activity components that depend on this one.
 */
package com.peltedex.scorpius.di.component;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.peltedex.scorpius.AstroApplication;
import com.peltedex.scorpius.AstroApplication_MembersInjector;
import com.peltedex.scorpius.data.preferences.PreferenceProvider;
import com.peltedex.scorpius.data.preferences.PreferenceProvider_Factory;
import com.peltedex.scorpius.di.module.AppModule;
import com.peltedex.scorpius.di.module.AppModule_ProvideApplicationFactory;
import com.peltedex.scorpius.di.module.AppModule_ProvideContextFactory;
import com.peltedex.scorpius.di.module.AppModule_ProvideSharedPrefsFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAstroApplicationComponent implements AstroApplicationComponent {
  private final AppModule appModule;

  /**
   * Unscoped: each get asks the module again, but only the preference provider factory reads it.
   */
  private Provider<SharedPreferences> provideSharedPrefsProvider;

  private Provider<PreferenceProvider> preferenceProvider;

  /**
   * The module is stored before initialize runs; the providers built there close over the same
   * module.
   */
  private DaggerAstroApplicationComponent(Builder builder) {
    this.appModule = builder.appModule;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Must be set first, since the preference provider factory on the next line is built over it.
    this.provideSharedPrefsProvider = AppModule_ProvideSharedPrefsFactory.create(builder.appModule);
    // DoubleCheck runs the factory at most once under synchronization, so every get returns the
    // same PreferenceProvider; without it each call would build a new one over a new
    // shared-preferences lookup.
    this.preferenceProvider = DoubleCheck.provider(PreferenceProvider_Factory.create(provideSharedPrefsProvider));
  }

  @Override
  public void inject(AstroApplication astroApplication) {
    injectAstroApplication(astroApplication);
  }

  @Override
  public Context getContext() {
    // Not cached; the module method runs on every call.
    return AppModule_ProvideContextFactory.provideContext(appModule);
  }

  @Override
  public Application getApplication() {
    return AppModule_ProvideApplicationFactory.provideApplication(appModule);
  }

  @Override
  public PreferenceProvider getPreferenceHelper() {
    // The first call creates the instance; later calls return that same object.
    return preferenceProvider.get();
  }

  private AstroApplication injectAstroApplication(AstroApplication instance) {
    // Injects the same scoped instance that getPreferenceHelper returns.
    AstroApplication_MembersInjector.injectPreferenceProvider(instance, preferenceProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AstroApplicationComponent build() {
      // Throws IllegalStateException naming AppModule if appModule was never set.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAstroApplicationComponent(this);
    }
  }
}
