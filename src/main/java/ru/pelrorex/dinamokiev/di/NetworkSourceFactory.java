/*
 * Supplies AppPushSubscriptionsSettings from AppModule.provideAppPushSubscriptionsSettings with no
 * providers, calling the module afresh on every get().
 */
package ru.pelrorex.dinamokiev.di;

import com.valvorix.core.core_network.source.AppPushSubscriptionsSettings;

public final class NetworkSourceFactory implements dagger.internal.Factory {
  private final AppModule appComponent;

  public NetworkSourceFactory(AppModule appComponent) {
    this.appComponent = appComponent;
  }

  public static AppPushSubscriptionsSettings provideNetworkSource(AppModule instance) {
    // A null from the module throws NullPointerException here instead of reaching whoever
    // requested the settings.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAppPushSubscriptionsSettings());
  }

  public static NetworkSourceFactory create(AppModule appComponent) {
    return new NetworkSourceFactory(appComponent);
  }

  @Override
  public AppPushSubscriptionsSettings get() {
    return provideNetworkSource(appComponent);
  }
}
