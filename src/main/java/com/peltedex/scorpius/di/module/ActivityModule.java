/*
 * Dagger module that holds the Activity given to its constructor and supplies that one instance
 * both for Activity requests and for Context requests qualified with ActivityContext.
 */
package com.peltedex.scorpius.di.module;

import android.app.Activity;
import android.content.Context;

import com.peltedex.scorpius.di.ActivityContext;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module for providing activity context
 */
@Module
public class ActivityModule {

    private Activity mActivity;

    public ActivityModule(Activity activity) {
        mActivity = activity;
    }

    @ActivityContext
    @Provides
    Context provideContext() {
        return mActivity;
    }

    @Provides
    Activity provideActivity() {
        return mActivity;
    }
}
