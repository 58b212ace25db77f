/*
 * Static helper that builds the RateUsEligibilityUseCase from a settings repository and an
 * AppTypeHolder through the module's provideCheckInteractor. A null result throws
 * NullPointerException instead of being returned.
 */
package com.valvorix.features.feature_rate_us.di;

import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import com.valvorix.features.feature_rate_us.domain.RateUsEligibilityUseCase;
import com.valvorix.features.feature_rate_us.domain.RateUsSettingsRepository;

import dagger.internal.Factory;

public abstract class RateUsEligibilityFactory implements Factory<RateUsEligibilityUseCase> {
  public static RateUsEligibilityUseCase provideEligibility(FeatureRateUsModule instance,
      RateUsSettingsRepository rateUsSettingsRepository, AppTypeHolder appTypeHolder) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCheckInteractor(rateUsSettingsRepository, appTypeHolder));
  }
}
