/*
 * Implements the Carbonite activity component the same way as the other activity component. The
 * builder requires the application component, and each inject call sets the preference provider on
 * one of three adapter types through the view-holder adapter base's members injector. The provider
 * is fetched from the application component at each injection and null-checked, so these adapters
 * get the same single instance as the rest of the app.
 */
package com.peltedex.scorpius.di.component;

import com.peltedex.scorpius.di.module.CarboniteActivityModule;
import com.peltedex.scorpius.views.adapters.BaseViewHolderRecyclerViewAdapter_MembersInjector;
import com.peltedex.scorpius.views.adapters.BoomProfileNoiseGateAdapter;
import com.peltedex.scorpius.views.adapters.HeadsetModuleAdapter;
import com.peltedex.scorpius.views.adapters.InternalProfileNoiseGateAdapter;

import dagger.internal.Preconditions;

public final class DaggerCarboniteActivityComponent implements CarboniteActivityComponent {
  /**
   * The only state; the component holds no scoped objects of its own and reads the preference
   * provider from here on each injection.
   */
  private final AstroApplicationComponent astroApplicationComponent;

  /**
   * Only reachable through the builder, after build has checked that the application component is
   * set.
   */
  private DaggerCarboniteActivityComponent(Builder builder) {
    this.astroApplicationComponent = builder.astroApplicationComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(BoomProfileNoiseGateAdapter boomProfileNoiseGateAdapter) {
    injectBoomProfileNoiseGateAdapter(boomProfileNoiseGateAdapter);
  }

  @Override
  public void inject(InternalProfileNoiseGateAdapter sideProfileNoiseGateAdapter) {
    injectInternalProfileNoiseGateAdapter(sideProfileNoiseGateAdapter);
  }

  @Override
  public void inject(HeadsetModuleAdapter headsetModuleAdapter) {
    injectHeadsetModuleAdapter(headsetModuleAdapter);
  }

  /**
   * All three helpers share the view-holder adapter base's injector; a null from the application
   * component raises a NullPointerException with the message below.
   */
  private BoomProfileNoiseGateAdapter injectBoomProfileNoiseGateAdapter(
      BoomProfileNoiseGateAdapter instance) {
    BaseViewHolderRecyclerViewAdapter_MembersInjector.injectPreferenceProvider(instance,
        Preconditions.checkNotNull(
            astroApplicationComponent.getPreferenceHelper(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private InternalProfileNoiseGateAdapter injectInternalProfileNoiseGateAdapter(
      InternalProfileNoiseGateAdapter instance) {
    BaseViewHolderRecyclerViewAdapter_MembersInjector.injectPreferenceProvider(instance,
        Preconditions.checkNotNull(
            astroApplicationComponent.getPreferenceHelper(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same path as the two helpers above.
   */
  private HeadsetModuleAdapter injectHeadsetModuleAdapter(HeadsetModuleAdapter instance) {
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
    public Builder carboniteActivityModule(CarboniteActivityModule carboniteActivityModule) {
      Preconditions.checkNotNull(carboniteActivityModule);
      return this;
    }

    public Builder astroApplicationComponent(AstroApplicationComponent astroApplicationComponent) {
      // Rejects null at once, so a missing dependency fails here and not at the first injection.
      this.astroApplicationComponent = Preconditions.checkNotNull(astroApplicationComponent);
      return this;
    }

    public CarboniteActivityComponent build() {
      // Throws IllegalStateException naming AstroApplicationComponent if the setter above was
      // never called.
      Preconditions.checkBuilderRequirement(astroApplicationComponent, AstroApplicationComponent.class);
      return new DaggerCarboniteActivityComponent(this);
    }
  }
}
