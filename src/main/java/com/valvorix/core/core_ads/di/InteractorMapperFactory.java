/*
 * Dagger factory whose get calls AdsModule.provideInteractorMapper every time, keeps nothing, and
 * throws NullPointerException on null. The component hands it to AdsInteractorFactory without
 * caching.
 */
package com.valvorix.core.core_ads.di;

import com.valvorix.core.core_ads.mapper.TeaserAdMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InteractorMapperFactory implements Factory<TeaserAdMapper> {
  private final AdsModule module;

  public InteractorMapperFactory(AdsModule module) {
    this.module = module;
  }

  public static TeaserAdMapper provideInteractorMapper(AdsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideInteractorMapper());
  }

  public static InteractorMapperFactory create(AdsModule module) {
    return new InteractorMapperFactory(module);
  }

  @Override
  public TeaserAdMapper get() {
    return provideInteractorMapper(module);
  }
}
