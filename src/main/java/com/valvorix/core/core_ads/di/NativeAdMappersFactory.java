package com.valvorix.core.core_ads.di;

import com.valvorix.core.core_ads.mapper.NativeAdMappers;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Needs only the module. The component wraps it in DoubleCheck, giving one NativeAdMappers per component. A
 * null result throws.
 */
public final class NativeAdMappersFactory implements Factory<NativeAdMappers> {
  private final AdsModule module;

  public NativeAdMappersFactory(AdsModule module) {
    this.module = module;
  }

  public static NativeAdMappers provideNativeAdMappers(AdsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNativeAdMappers());
  }

  public static NativeAdMappersFactory create(AdsModule module) {
    return new NativeAdMappersFactory(module);
  }

  @Override
  public NativeAdMappers get() {
    return provideNativeAdMappers(module);
  }
}
