/*
 * Declares the singleton-scoped root injector built from the app module; it injects the
 * application object and exposes the context, application and preference provider to components
 * that depend on it.
 */
package com.peltedex.scorpius.di.component;

import android.app.Application;
import android.content.Context;

import com.peltedex.scorpius.AstroApplication;
import com.peltedex.scorpius.data.preferences.PreferenceProvider;
import com.peltedex.scorpius.di.ApplicationContext;
import com.peltedex.scorpius.di.module.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = AppModule.class)
@Singleton
public interface AstroApplicationComponent {

    @ApplicationContext
    Context getContext();

    Application getApplication();

    /**
     * The activity components read the shared preference provider through this method.
     */
    PreferenceProvider getPreferenceHelper();

    void inject(AstroApplication astroApplication);
}
