/*
 * Dagger factory that builds the AdStatusSource by passing a Context, the AdsManager, a
 * TeaserAdMapper and the coroutine dispatchers to AdsModule.provideAdsInteractor. create only
 * captures the providers; get reads them and calls the static provideAdsInteractor, which makes
 * the module call and throws NullPointerException on a null result. The component wraps this
 * factory in DoubleCheck, so get runs at most once per component.
 */
package com.valvorix.core.core_ads.di;

import android.content.Context;
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.core.core_ads.domain.AdStatusSource;
import com.valvorix.core.core_ads.domain.AdsManager;
import com.valvorix.core.core_ads.mapper.TeaserAdMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AdsInteractorFactory implements Factory<AdStatusSource> {
  private final AdsModule module;

  private final Provider<Context> contextProvider;

  /**
   * The component passes its DoubleCheck-wrapped provider here, and that is what lets the
   * interactor hold the same manager as the tracker, banner and loader sources.
   */
  private final Provider<AdsManager> adsConfigProvider;

  private final Provider<TeaserAdMapper> mapperProvider;

  private final Provider<CoroutineDispatchers> coroutinesProvider;

  public AdsInteractorFactory(AdsModule module, Provider<Context> contextProvider,
      Provider<AdsManager> adsConfigProvider, Provider<TeaserAdMapper> mapperProvider,
      Provider<CoroutineDispatchers> coroutinesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.adsConfigProvider = adsConfigProvider;
    this.mapperProvider = mapperProvider;
    this.coroutinesProvider = coroutinesProvider;
  }

  /**
   * Callers that already hold every argument can use this directly and skip the providers.
   */
  public static AdStatusSource provideAdsInteractor(AdsModule module, Context context,
      AdsManager adsRepository, TeaserAdMapper mapper, CoroutineDispatchers coroutines) {
    return Preconditions.checkNotNullFromProvides(module.provideAdsInteractor(context, adsRepository, mapper, 
        coroutines));
  }

  public static AdsInteractorFactory create(AdsModule module, Provider<Context> contextProvider,
      Provider<AdsManager> adsConfigProvider, Provider<TeaserAdMapper> mapperProvider,
      Provider<CoroutineDispatchers> coroutinesProvider) {
    return new AdsInteractorFactory(module, contextProvider, adsConfigProvider, mapperProvider, coroutinesProvider);
  }

  @Override
  public AdStatusSource get() {
    // Each provider is read at call time. The shared AdsManager comes back as the one instance,
    // and the mapper comes back new because its factory is unscoped.
    return provideAdsInteractor(module, contextProvider.get(), adsConfigProvider.get(), mapperProvider.get(), coroutinesProvider.get());
  }
}
