package com.valvorix.core.core_ads.di;

import com.valvorix.core.core_ads.domain.FullscreenAdController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Needs only the module. The component wraps it in DoubleCheck, giving one FullscreenAdController per component. A
 * null result throws.
 */
public final class PlacementRepositoryFactory implements Factory<FullscreenAdController> {
  private final AdsModule module;

  public PlacementRepositoryFactory(AdsModule module) {
    this.module = module;
  }

  public static FullscreenAdController providePlacementRepository(AdsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePlacementRepository());
  }

  public static PlacementRepositoryFactory create(AdsModule module) {
    return new PlacementRepositoryFactory(module);
  }

  @Override
  public FullscreenAdController get() {
    return providePlacementRepository(module);
  }
}
