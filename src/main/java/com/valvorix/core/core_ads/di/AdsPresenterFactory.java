package com.valvorix.core.core_ads.di;

import com.valvorix.core.core_ads.presentation.AdsDelegateFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Needs only the module. The component wraps it in DoubleCheck, giving one AdsDelegateFactory per component. A
 * null result throws.
 */
public final class AdsPresenterFactory implements Factory<AdsDelegateFactory> {
  private final AdsModule module;

  public AdsPresenterFactory(AdsModule module) {
    this.module = module;
  }

  public static AdsDelegateFactory provideAdsPresenter(AdsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdsPresenter());
  }

  public static AdsPresenterFactory create(AdsModule module) {
    return new AdsPresenterFactory(module);
  }

  @Override
  public AdsDelegateFactory get() {
    return provideAdsPresenter(module);
  }
}
