/*
 * Static-only helper that builds the AdFetchSource through AdsModule.provideRemoteRepository from
 * a Context, the AdsManager, the remote settings and a PromoAdMapper, and rejects a null result.
 * With no create or get, the component calls it directly each time.
 */
package com.valvorix.core.core_ads.di;

import android.content.Context;
import com.valvorix.core.core_ads.domain.AdFetchSource;
import com.valvorix.core.core_ads.domain.AdsManager;
import com.valvorix.core.core_ads.mapper.PromoAdMapper;
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RemoteRepositoryFactory implements Factory<AdFetchSource> {
  public static AdFetchSource provideRemoteRepository(AdsModule instance, Context context,
      AdsManager adsRepository, RemoteConfigSource remoteSettings, PromoAdMapper remoteMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteRepository(context, adsRepository, remoteSettings, remoteMapper));
  }
}
