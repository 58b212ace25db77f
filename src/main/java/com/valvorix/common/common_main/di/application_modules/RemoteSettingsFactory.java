/*
 * Returns RemoteSettingsDependencies from AppComponentsModule.provideRemoteSettings, which takes
 * no arguments, so get() has nothing to resolve beyond the stored module.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.core.core_remote_settings.di.RemoteSettingsDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteSettingsFactory implements Factory<RemoteSettingsDependencies> {
  private final AppComponentsModule component;

  public RemoteSettingsFactory(AppComponentsModule component) {
    this.component = component;
  }

  public static RemoteSettingsFactory create(AppComponentsModule component) {
    return new RemoteSettingsFactory(component);
  }

  public static RemoteSettingsDependencies provideRemoteSettings(AppComponentsModule instance) {
    // A null return from the module throws a NullPointerException rather than being passed on to
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteSettings());
  }

  @Override
  public RemoteSettingsDependencies get() {
    return provideRemoteSettings(component);
  }
}
