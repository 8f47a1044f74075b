/*
 * Declares the activity-scoped injector that fills fields of the base view model, the service
 * activity, several adapters and the base fragment. It draws its objects from the application
 * component it depends on and from the activity module.
 */
package com.peltedex.scorpius.di.component;

import com.peltedex.scorpius.di.PerActivity;
import com.peltedex.scorpius.di.module.ActivityModule;
import com.peltedex.scorpius.viewmodel.BaseViewModel;
import com.peltedex.scorpius.views.activities.ServiceActivity;
import com.peltedex.scorpius.views.adapters.BaseRecyclerViewAdapter;
import com.peltedex.scorpius.views.adapters.LanguageAdapter;
import com.peltedex.scorpius.views.adapters.SelectProductAdaptor;
import com.peltedex.scorpius.views.fragments.BaseFragment;

import dagger.Component;

/**
 * Because the application component is a dependency, only what it exposes through its provision
 * methods, such as the preference provider, can reach the targets below.
 */
@PerActivity
@Component(dependencies = AstroApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    void inject(BaseViewModel baseViewModel);

    void inject(ServiceActivity serviceActivity);

    void inject(BaseRecyclerViewAdapter adapter);

    void inject(LanguageAdapter adapter);

    void inject(SelectProductAdaptor adapter);

    void inject(BaseFragment baseFragment);
}
