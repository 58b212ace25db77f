/*
 * Dagger factory for the WebAdControl. get calls AdsModule.provideController with no other inputs
 * and throws NullPointerException if it returns null. The component wraps it in DoubleCheck, so
 * the controller is kept once per component.
 */
package com.valvorix.core.core_ads.di;

import com.valvorix.core.core_ads.presentation.control.WebAdControl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdsControllerFactory implements Factory<WebAdControl> {
  private final AdsModule module;

  public AdsControllerFactory(AdsModule module) {
    this.module = module;
  }

  public static WebAdControl provideController(AdsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideController());
  }

  public static AdsControllerFactory create(AdsModule module) {
    return new AdsControllerFactory(module);
  }

  @Override
  public WebAdControl get() {
    return provideController(module);
  }
}
