/*
 * Produces the NetworkDependencies binding by passing four values to
 * ApplicationModule.provideAppPushSubscriptionsComponent: an AppPushSubscriptionsSettings source,
 * a Context, an AppComponent and AppInitialData. It keeps no state beyond the module and the
 * providers. It runs the module again on every get() and rejects a null result with a
 * NullPointerException.
 */
package com.valvorix.common.common_main.di.application_modules;

import android.content.Context;
import com.valvorix.common.common_models.domain.app_initialize.AppInitialData;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.core_network.di.NetworkDependencies;
import com.valvorix.core.core_network.source.AppPushSubscriptionsSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkServiceFactory implements Factory<NetworkDependencies> {
  private final ApplicationModule module;

  private final Provider<AppPushSubscriptionsSettings> networkSourceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AppComponent> utilsProvider;

  private final Provider<AppInitialData> appInitializerProvider;

  public NetworkServiceFactory(ApplicationModule module,
      Provider<AppPushSubscriptionsSettings> networkSourceProvider, Provider<Context> contextProvider,
      Provider<AppComponent> utilsProvider, Provider<AppInitialData> appInitializerProvider) {
    this.module = module;
    this.networkSourceProvider = networkSourceProvider;
    this.contextProvider = contextProvider;
    this.utilsProvider = utilsProvider;
    this.appInitializerProvider = appInitializerProvider;
  }

  public static NetworkServiceFactory create(ApplicationModule module,
      Provider<AppPushSubscriptionsSettings> networkSourceProvider, Provider<Context> contextProvider,
      Provider<AppComponent> utilsProvider, Provider<AppInitialData> appInitializerProvider) {
    return new NetworkServiceFactory(module, networkSourceProvider, contextProvider, utilsProvider, appInitializerProvider);
  }

  /**
   * Static entry point that takes ready instances. The four values go to the module method in the
   * order they are received: source, context, utils, then initial data.
   */
  public static NetworkDependencies provideNetworkService(ApplicationModule instance, AppPushSubscriptionsSettings networkSource,
      Context context, AppComponent utils, AppInitialData appInitializer) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppPushSubscriptionsComponent(networkSource, context, utils, appInitializer));
  }

  @Override
  public NetworkDependencies get() {
    // All four providers are resolved before the module call. A failure in any of them, for
    // example in the AppInitialData provider, is thrown from this get() before the module runs.
    return provideNetworkService(module, networkSourceProvider.get(), contextProvider.get(), utilsProvider.get(), appInitializerProvider.get());
  }
}
