/*
 * Static helper that builds the RateUsCounterUseCase by passing a settings repository to the
 * module's provideBannerClosedInteractor, throwing NullPointerException if that returns null.
 */
package com.valvorix.features.feature_rate_us.di;

import com.valvorix.features.feature_rate_us.domain.RateUsCounterUseCase;
import com.valvorix.features.feature_rate_us.domain.RateUsSettingsRepository;

import dagger.internal.Factory;

public abstract class RateUsCounterFactory implements Factory<RateUsCounterUseCase> {
  public static RateUsCounterUseCase provideCounter(FeatureRateUsModule instance,
      RateUsSettingsRepository rateUsSettingsRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBannerClosedInteractor(rateUsSettingsRepository));
  }
}
