/*
 * Static-only holder that gets the BettingOddsAdMapper from AdsModule.provideConfigMapper and
 * rejects null; adsConfigRepository calls it on every request.
 */
package com.valvorix.core.core_ads.di;

import com.valvorix.core.core_ads.mapper.BettingOddsAdMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ConfigMapperFactory implements Factory<BettingOddsAdMapper> {
  public static BettingOddsAdMapper provideConfigMapper(AdsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigMapper());
  }
}
