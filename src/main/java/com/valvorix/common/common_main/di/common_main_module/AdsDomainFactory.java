/*
 * Builds a FullscreenAdController by passing the AdsComponent from its provider to
 * CommonMainModule.provideAdsSource and running the result through Preconditions.checkNotNullFromProvides.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.core.core_ads.di.AdsComponent;
import com.valvorix.core.core_ads.domain.FullscreenAdController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AdsDomainFactory implements Factory<FullscreenAdController> {
  private final CommonMainModule component;

  private final Provider<AdsComponent> adsComponentProvider;

  public AdsDomainFactory(CommonMainModule component, Provider<AdsComponent> adsComponentProvider) {
    this.component = component;
    this.adsComponentProvider = adsComponentProvider;
  }

  /**
   * For callers that already hold an AdsComponent; it skips the provider.
   */
  public static FullscreenAdController provideAdsDomain(CommonMainModule instance,
      AdsComponent adsComponent) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdsSource(adsComponent));
  }

  public static AdsDomainFactory create(CommonMainModule component,
      Provider<AdsComponent> adsComponentProvider) {
    return new AdsDomainFactory(component, adsComponentProvider);
  }

  @Override
  public FullscreenAdController get() {
    return provideAdsDomain(component, adsComponentProvider.get());
  }
}
