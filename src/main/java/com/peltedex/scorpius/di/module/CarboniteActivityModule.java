/*
 * Holds the Activity passed to its constructor and returns that same instance for plain Activity
 * requests and for ActivityContext-qualified Context requests; the two factory classes below call
 * these methods.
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
public class CarboniteActivityModule {

    private Activity mActivity;

    public CarboniteActivityModule(Activity activity) {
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
