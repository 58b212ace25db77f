/*
 * Static helper that builds the RateUsSettingsRepository from a SettingsLocalSource and a
 * ResultHandler through the module's provideRateUsRepository. A null result throws
 * NullPointerException, so callers never receive null.
 */
package com.valvorix.features.feature_rate_us.di;

import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.features.feature_rate_us.domain.RateUsSettingsRepository;

import dagger.internal.Factory;

public abstract class RateUsSettingsFactory implements Factory<RateUsSettingsRepository> {
  public static RateUsSettingsRepository provideSettings(FeatureRateUsModule instance,
      SettingsLocalSource settingsLocalSource, ResultHandler resultHandler) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRateUsRepository(settingsLocalSource, resultHandler));
  }
}
