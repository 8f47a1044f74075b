/*
 * Declares a second activity-scoped injector that fills the fields of three adapter types,
 * depending on the application component and built with the Carbonite activity module.
 */
package com.peltedex.scorpius.di.component;

import com.peltedex.scorpius.di.PerActivity;
import com.peltedex.scorpius.di.module.CarboniteActivityModule;
import com.peltedex.scorpius.views.adapters.BoomProfileNoiseGateAdapter;
import com.peltedex.scorpius.views.adapters.HeadsetModuleAdapter;
import com.peltedex.scorpius.views.adapters.InternalProfileNoiseGateAdapter;

import dagger.Component;

/**
 * It has the same scope annotation as the other activity component, but each component instance
 * holds its own scoped objects.
 */
@PerActivity
@Component(dependencies = AstroApplicationComponent.class, modules = CarboniteActivityModule.class)
public interface CarboniteActivityComponent {

    void inject(BoomProfileNoiseGateAdapter boomProfileNoiseGateAdapter);

    void inject(InternalProfileNoiseGateAdapter sideProfileNoiseGateAdapter);

    void inject(HeadsetModuleAdapter headsetModuleAdapter);
}
