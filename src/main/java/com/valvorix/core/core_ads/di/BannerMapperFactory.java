/*
 * Dagger factory whose get calls AdsModule.provideBannerMapper on every call and throws
 * NullPointerException on null. It keeps nothing between calls. The component passes it,
 * unwrapped, to the banner repository factory.
 */
package com.valvorix.core.core_ads.di;

import com.valvorix.core.core_ads.mapper.BookmakerWidgetAdMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BannerMapperFactory implements Factory<BookmakerWidgetAdMapper> {
  private final AdsModule module;

  public BannerMapperFactory(AdsModule module) {
    this.module = module;
  }

  public static BookmakerWidgetAdMapper provideBannerMapper(AdsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBannerMapper());
  }

  public static BannerMapperFactory create(AdsModule module) {
    return new BannerMapperFactory(module);
  }

  @Override
  public BookmakerWidgetAdMapper get() {
    return provideBannerMapper(module);
  }
}
