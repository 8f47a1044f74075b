/*
 * Implements the activity component by handing each inject target to a members injector that sets
 * its preference provider. The builder must receive the application component before build, which
 * throws otherwise. The instance keeps only that component and asks it for the provider on every
 * injection, so all targets get whatever single object the application component returns. Each
 * value is null-checked before it is set.
 */
package com.peltedex.scorpius.di.component;

import com.peltedex.scorpius.di.module.ActivityModule;
import com.peltedex.scorpius.viewmodel.BaseViewModel;
import com.peltedex.scorpius.viewmodel.BaseViewModel_MembersInjector;
import com.peltedex.scorpius.views.activities.ServiceActivity;
import com.peltedex.scorpius.views.activities.ServiceActivity_MembersInjector;
import com.peltedex.scorpius.views.adapters.BaseRecyclerViewAdapter;
import com.peltedex.scorpius.views.adapters.BaseRecyclerViewAdapter_MembersInjector;
import com.peltedex.scorpius.views.adapters.BaseViewHolderRecyclerViewAdapter_MembersInjector;
import com.peltedex.scorpius.views.adapters.LanguageAdapter;
import com.peltedex.scorpius.views.adapters.SelectProductAdaptor;
import com.peltedex.scorpius.views.fragments.BaseFragment;
import com.peltedex.scorpius.views.fragments.BaseFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * The only state; no scoped objects live in this component, so each injection reads the
   * preference provider from here.
   */
  private final AstroApplicationComponent astroApplicationComponent;

  /**
   * Only reachable through the builder, whose build method has already checked that the
   * application component is set.
   */
  private DaggerActivityComponent(Builder builder) {
    this.astroApplicationComponent = builder.astroApplicationComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each public inject method forwards to a private helper that returns the instance; that return
   * value is not used here.
   */
  @Override
  public void inject(BaseFragment baseFragment) {
    injectBaseFragment(baseFragment);
  }

  @Override
  public void inject(BaseViewModel baseViewModel) {
    injectBaseViewModel(baseViewModel);
  }

  @Override
  public void inject(BaseRecyclerViewAdapter adapter) {
    injectBaseRecyclerViewAdapter(adapter);
  }

  @Override
  public void inject(LanguageAdapter adapter) {
    injectLanguageAdapter(adapter);
  }

  @Override
  public void inject(ServiceActivity serviceActivity) {
    injectServiceActivity(serviceActivity);
  }

  @Override
  public void inject(SelectProductAdaptor adapter) {
    injectSelectProductAdaptor(adapter);
  }

  /**
   * If the application component returns null, this fails with a NullPointerException carrying the
   * message below rather than leaving the field empty.
   */
  private BaseFragment injectBaseFragment(BaseFragment instance) {
    BaseFragment_MembersInjector.injectPreferenceProvider(instance,
        Preconditions.checkNotNull(
            astroApplicationComponent.getPreferenceHelper(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private BaseViewModel injectBaseViewModel(BaseViewModel instance) {
    BaseViewModel_MembersInjector.injectPreferenceProvider(instance,
        Preconditions.checkNotNull(
            astroApplicationComponent.getPreferenceHelper(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The plain recycler adapter uses its own members injector, unlike the two adapters below.
   */
  private BaseRecyclerViewAdapter injectBaseRecyclerViewAdapter(
      BaseRecyclerViewAdapter instance) {
    BaseRecyclerViewAdapter_MembersInjector.injectPreferenceProvider(instance,
        Preconditions.checkNotNull(
            astroApplicationComponent.getPreferenceHelper(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private LanguageAdapter injectLanguageAdapter(LanguageAdapter instance) {
    // LanguageAdapter is filled through the members injector of the view-holder adapter base, not
    // the one used for BaseRecyclerViewAdapter.
    BaseViewHolderRecyclerViewAdapter_MembersInjector.injectPreferenceProvider(instance,
        Preconditions.checkNotNull(
            astroApplicationComponent.getPreferenceHelper(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ServiceActivity injectServiceActivity(ServiceActivity instance) {
    ServiceActivity_MembersInjector.injectPreferenceProvider(instance,
        Preconditions.checkNotNull(
            astroApplicationComponent.getPreferenceHelper(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same path as LanguageAdapter: the view-holder adapter base's injector, with the same null
   * check.
   */
  private SelectProductAdaptor injectSelectProductAdaptor(SelectProductAdaptor instance) {
    BaseViewHolderRecyclerViewAdapter_MembersInjector.injectPreferenceProvider(instance,
        Preconditions.checkNotNull(
            astroApplicationComponent.getPreferenceHelper(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the application component, which the private constructor copies once.
   */
  public static final class Builder {
    private AstroApplicationComponent astroApplicationComponent;

    private Builder() {
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder astroApplicationComponent(AstroApplicationComponent astroApplicationComponent) {
      // Rejects null at once, so a missing dependency shows up at this call rather than at the
      // first injection.
      this.astroApplicationComponent = Preconditions.checkNotNull(astroApplicationComponent);
      return this;
    }

    public ActivityComponent build() {
      // Throws IllegalStateException naming AstroApplicationComponent if the setter above was
      // never called.
      Preconditions.checkBuilderRequirement(astroApplicationComponent, AstroApplicationComponent.class);
      return new DaggerActivityComponent(this);
    }
  }
}
