/*
 * Dagger factory that builds the AdsBetAndWatchSource by passing a Context, the AdsManager, the
 * NativeAdMappers and the coroutine dispatchers to AdsModule.provideAdsLoader. The providers are
 * captured by create and read only in get. The static provideAdsLoader makes the module call and
 * throws NullPointerException if it returns null. The component wraps this factory in DoubleCheck,
 * so one loader exists per component.
 */
package com.valvorix.core.core_ads.di;

import android.content.Context;
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.core.core_ads.domain.AdsBetAndWatchSource;
import com.valvorix.core.core_ads.domain.AdsManager;
import com.valvorix.core.core_ads.mapper.NativeAdMappers;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AdsLoaderFactory implements Factory<AdsBetAndWatchSource> {
  private final AdsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AdsManager> adsConfigProvider;

  private final Provider<NativeAdMappers> mapperProvider;

  private final Provider<CoroutineDispatchers> coroutinesProvider;

  public AdsLoaderFactory(AdsModule module, Provider<Context> contextProvider,
      Provider<AdsManager> adsConfigProvider, Provider<NativeAdMappers> mapperProvider,
      Provider<CoroutineDispatchers> coroutinesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.adsConfigProvider = adsConfigProvider;
    this.mapperProvider = mapperProvider;
    this.coroutinesProvider = coroutinesProvider;
  }

  public static AdsBetAndWatchSource provideAdsLoader(AdsModule module, Context context,
      AdsManager adsRepository, NativeAdMappers mapper, CoroutineDispatchers coroutines) {
    return Preconditions.checkNotNullFromProvides(module.provideAdsLoader(context, adsRepository, mapper, 
        coroutines));
  }

  public static AdsLoaderFactory create(AdsModule module, Provider<Context> contextProvider,
      Provider<AdsManager> adsConfigProvider, Provider<NativeAdMappers> mapperProvider,
      Provider<CoroutineDispatchers> coroutinesProvider) {
    return new AdsLoaderFactory(module, contextProvider, adsConfigProvider, mapperProvider, coroutinesProvider);
  }

  @Override
  public AdsBetAndWatchSource get() {
    // The NativeAdMappers provider is unscoped, but under the DoubleCheck this line runs once, so
    // the mappers fetched here serve only this one loader.
    return provideAdsLoader(module, contextProvider.get(), adsConfigProvider.get(), mapperProvider.get(), coroutinesProvider.get());
  }
}
