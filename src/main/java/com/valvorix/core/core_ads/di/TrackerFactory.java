/*
 * Dagger factory that makes the AdsDataSource by passing a Context, the AdsManager and the
 * coroutine dispatchers to AdsModule.provideTracker. The three providers are captured by create
 * and read only when get runs. The static provideTracker makes the module call and throws
 * NullPointerException if it returns null. Under the component's DoubleCheck, this happens once
 * per component.
 */
package com.valvorix.core.core_ads.di;

import android.content.Context;
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.core.core_ads.domain.AdsDataSource;
import com.valvorix.core.core_ads.domain.AdsManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TrackerFactory implements Factory<AdsDataSource> {
  private final AdsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AdsManager> adsConfigProvider;

  private final Provider<CoroutineDispatchers> coroutinesProvider;

  public TrackerFactory(AdsModule module, Provider<Context> contextProvider,
      Provider<AdsManager> adsConfigProvider, Provider<CoroutineDispatchers> coroutinesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.adsConfigProvider = adsConfigProvider;
    this.coroutinesProvider = coroutinesProvider;
  }

  /**
   * Unlike the interactor, banner and loader factories, the tracker takes no mapper, only these
   * three inputs besides the module.
   */
  public static AdsDataSource provideTracker(AdsModule module, Context context,
      AdsManager adsRepository, CoroutineDispatchers coroutines) {
    return Preconditions.checkNotNullFromProvides(module.provideTracker(context, adsRepository, coroutines));
  }

  public static TrackerFactory create(AdsModule module, Provider<Context> contextProvider,
      Provider<AdsManager> adsConfigProvider, Provider<CoroutineDispatchers> coroutinesProvider) {
    return new TrackerFactory(module, contextProvider, adsConfigProvider, coroutinesProvider);
  }

  @Override
  public AdsDataSource get() {
    // Providers are read at call time, so the shared AdsManager is built on first use if
    // nothing has requested it yet.
    return provideTracker(module, contextProvider.get(), adsConfigProvider.get(), coroutinesProvider.get());
  }
}
