/*
 * Supplies a PushNotificationMapper straight from PushModule.provideNotificationMapper; with no
 * Providers to resolve, get() only calls the module and applies the null check.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_main.push.mapper.PushNotificationMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushMapperFactory implements Factory<PushNotificationMapper> {
  private final PushModule component;

  public PushMapperFactory(PushModule component) {
    this.component = component;
  }

  public static PushMapperFactory create(PushModule component) {
    return new PushMapperFactory(component);
  }

  public static PushNotificationMapper providePushMapper(PushModule instance) {
    // A null mapper from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationMapper());
  }

  @Override
  public PushNotificationMapper get() {
    return providePushMapper(component);
  }
}
