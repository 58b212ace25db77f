/*
 * Turns RateUsDependencies into a RateUsComponent by handing the resolved dependency to
 * ApplicationApisModule.provideRateUsApi. A null result is rejected with a NullPointerException.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.features.feature_rate_us.di.RateUsComponent;
import com.valvorix.features.feature_rate_us.di.RateUsDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RateUsFactory implements Factory<RateUsComponent> {
  /**
   * Unlike the factories in this package that use ApplicationModule, this one delegates to
   * ApplicationApisModule.
   */
  private final ApplicationApisModule module;

  private final Provider<RateUsDependencies> rateUsProvider;

  public RateUsFactory(ApplicationApisModule module, Provider<RateUsDependencies> rateUsProvider) {
    this.module = module;
    this.rateUsProvider = rateUsProvider;
  }

  public static RateUsFactory create(ApplicationApisModule module,
      Provider<RateUsDependencies> rateUsProvider) {
    return new RateUsFactory(module, rateUsProvider);
  }

  public static RateUsComponent provideRateUs(ApplicationApisModule instance,
      RateUsDependencies rateUs) {
    return Preconditions.checkNotNullFromProvides(instance.provideRateUsApi(rateUs));
  }

  @Override
  public RateUsComponent get() {
    // Resolves the single dependency and builds again through the module on each call; no instance
    // is kept here.
    return provideRateUs(module, rateUsProvider.get());
  }
}
