/*
 * Builds an AdsRepository by passing the AdsComponent from its provider to
 * CommonMainModule.provideAdsProvider and running the result through Preconditions.checkNotNullFromProvides.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.core.core_ads.di.AdsComponent;
import com.valvorix.core.core_ads.domain.AdsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AdsDomainServiceFactory implements Factory<AdsManager> {
  private final CommonMainModule component;

  private final Provider<AdsComponent> adsComponentProvider;

  public AdsDomainServiceFactory(CommonMainModule component,
      Provider<AdsComponent> adsComponentProvider) {
    this.component = component;
    this.adsComponentProvider = adsComponentProvider;
  }

  /**
   * For callers that already hold an AdsComponent; it skips the provider.
   */
  public static AdsManager provideAdsService(CommonMainModule instance,
      AdsComponent adsComponent) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdsProvider(adsComponent));
  }

  public static AdsDomainServiceFactory create(CommonMainModule component,
      Provider<AdsComponent> adsComponentProvider) {
    return new AdsDomainServiceFactory(component, adsComponentProvider);
  }

  @Override
  public AdsManager get() {
    return provideAdsService(component, adsComponentProvider.get());
  }
}
