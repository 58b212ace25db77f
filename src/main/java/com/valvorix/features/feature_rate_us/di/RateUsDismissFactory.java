/*
 * Static helper that builds the RateUsDismissUseCase by passing a settings repository to the
 * module's provideBannerStateInteractor, throwing NullPointerException if that returns null.
 */
package com.valvorix.features.feature_rate_us.di;

import com.valvorix.features.feature_rate_us.domain.RateUsDismissUseCase;
import com.valvorix.features.feature_rate_us.domain.RateUsSettingsRepository;

import dagger.internal.Factory;

public abstract class RateUsDismissFactory implements Factory<RateUsDismissUseCase> {
  public static RateUsDismissUseCase provideDismiss(FeatureRateUsModule instance,
      RateUsSettingsRepository rateUsSettingsRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBannerStateInteractor(rateUsSettingsRepository));
  }
}
