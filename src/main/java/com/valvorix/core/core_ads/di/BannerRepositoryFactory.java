/*
 * Dagger factory that builds the AdSlotSource by passing a Context, the AdsManager, a
 * BookmakerWidgetAdMapper and the coroutine dispatchers to AdsModule.provideBannerRepository.
 * create only stores the providers, and nothing is read from them until get runs. The static
 * provideBannerRepository makes the module call and throws NullPointerException if the result is
 * null. The component wraps this factory in DoubleCheck, so the repository is built on first
 * request and reused.
 */
package com.valvorix.core.core_ads.di;

import android.content.Context;
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.core.core_ads.domain.AdSlotSource;
import com.valvorix.core.core_ads.domain.AdsManager;
import com.valvorix.core.core_ads.mapper.BookmakerWidgetAdMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BannerRepositoryFactory implements Factory<AdSlotSource> {
  private final AdsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AdsManager> adsConfigProvider;

  /**
   * Filled by the component with the unwrapped BannerMapperFactory; because get runs only once
   * under DoubleCheck, one mapper ends up in the repository.
   */
  private final Provider<BookmakerWidgetAdMapper> mapperProvider;

  private final Provider<CoroutineDispatchers> coroutinesProvider;

  public BannerRepositoryFactory(AdsModule module, Provider<Context> contextProvider,
      Provider<AdsManager> adsConfigProvider, Provider<BookmakerWidgetAdMapper> mapperProvider,
      Provider<CoroutineDispatchers> coroutinesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.adsConfigProvider = adsConfigProvider;
    this.mapperProvider = mapperProvider;
    this.coroutinesProvider = coroutinesProvider;
  }

  public static AdSlotSource provideBannerRepository(AdsModule module, Context context,
      AdsManager adsRepository, BookmakerWidgetAdMapper mapper, CoroutineDispatchers coroutines) {
    return Preconditions.checkNotNullFromProvides(module.provideBannerRepository(context, adsRepository, mapper, 
        coroutines));
  }

  /**
   * Stores the providers without reading them, so building this factory never builds an
   * AdsManager.
   */
  public static BannerRepositoryFactory create(AdsModule module, Provider<Context> contextProvider,
      Provider<AdsManager> adsConfigProvider, Provider<BookmakerWidgetAdMapper> mapperProvider,
      Provider<CoroutineDispatchers> coroutinesProvider) {
    return new BannerRepositoryFactory(module, contextProvider, adsConfigProvider, mapperProvider, coroutinesProvider);
  }

  @Override
  public AdSlotSource get() {
    // Each provider is read at call time. The shared AdsManager comes back as the one instance,
    // and the mapper comes back new because its factory is unscoped.
    return provideBannerRepository(module, contextProvider.get(), adsConfigProvider.get(), mapperProvider.get(), coroutinesProvider.get());
  }
}
