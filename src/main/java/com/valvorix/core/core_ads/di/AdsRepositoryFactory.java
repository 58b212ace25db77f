/*
 * Holds only the static call that builds an AdConfigSource through
 * AdsModule.provideAdsConfigRepository and throws NullPointerException on a null result. It offers
 * no create or get, so the component calls it directly on every request.
 */
package com.valvorix.core.core_ads.di;

import android.content.Context;
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.core.core_ads.domain.AdConfigSource;
import com.valvorix.core.core_ads.domain.AdsManager;
import com.valvorix.core.core_ads.mapper.BettingOddsAdMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AdsRepositoryFactory implements Factory<AdConfigSource> {
  public static AdConfigSource provideAdsConfigRepository(AdsModule instance, Context context,
      AdsManager adsRepository, BettingOddsAdMapper mapper, CoroutineDispatchers coroutines) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdsConfigRepository(context, adsRepository, mapper, coroutines));
  }
}
