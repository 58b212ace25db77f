/*
 * Static-only holder that gets a PromoAdMapper from AdsModule.provideRemoteMapper and rejects
 * null; remoteRepository calls it on each request.
 */
package com.valvorix.core.core_ads.di;

import com.valvorix.core.core_ads.mapper.PromoAdMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RemoteMapperFactory implements Factory<PromoAdMapper> {
  public static PromoAdMapper provideRemoteMapper(AdsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteMapper());
  }
}
