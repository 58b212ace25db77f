/*
 * Adapts AdsModule.provideAdsConfig to Dagger's Factory interface so that the component can ask
 * for an AdsManager only when it is needed. The six providers are stored when the factory is
 * created and are read only inside get. get passes their current values, together with the module,
 * to the static provideAdsConfig, which makes the module call and checks its result. get adds no
 * caching of its own; whether an instance is shared depends on the wrapper the component puts
 * around this factory.
 */
package com.valvorix.core.core_ads.di;

import android.content.Context;
import com.valvorix.common.common_models.domain.app_initialize.AppInitialData;
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.core.core_ads.domain.AdsManager;
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource;
import com.valvorix.core.core_settings.data.network_settings.NetworkSettingsLocalSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the AdsManager that the tracker, interactor, banner, loader, config and remote sources
 * all receive. The component keeps it in DoubleCheck, so they all share one instance.
 */
public final class AdsConfigFactory implements Factory<AdsManager> {
  private final AdsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatchers> coroutinesProvider;

  private final Provider<RemoteConfigSource> remoteSettingsProvider;

  private final Provider<NetworkSettingsLocalSource> networkSettingsProvider;

  private final Provider<EventMediator> eventMediatorProvider;

  private final Provider<AppInitialData> appInitializeProvider;

  public AdsConfigFactory(AdsModule module, Provider<Context> contextProvider,
      Provider<CoroutineDispatchers> coroutinesProvider, Provider<RemoteConfigSource> remoteSettingsProvider,
      Provider<NetworkSettingsLocalSource> networkSettingsProvider,
      Provider<EventMediator> eventMediatorProvider, Provider<AppInitialData> appInitializeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.coroutinesProvider = coroutinesProvider;
    this.remoteSettingsProvider = remoteSettingsProvider;
    this.networkSettingsProvider = networkSettingsProvider;
    this.eventMediatorProvider = eventMediatorProvider;
    this.appInitializeProvider = appInitializeProvider;
  }

  /**
   * Throws NullPointerException if module.provideAdsConfig returns null, so a null AdsManager
   * never reaches any consumer. Code that already holds the six arguments can call this directly,
   * without any providers.
   */
  public static AdsManager provideAdsConfig(AdsModule module, Context context,
      CoroutineDispatchers coroutines, RemoteConfigSource remoteSettings,
      NetworkSettingsLocalSource networkSettings, EventMediator eventMediator,
      AppInitialData appInitialData) {
    return Preconditions.checkNotNullFromProvides(module.provideAdsConfig(context, coroutines, remoteSettings, 
        networkSettings, eventMediator, appInitialData));
  }

  /**
   * Only stores the arguments. Nothing is built and no provider is read until get runs.
   */
  public static AdsConfigFactory create(AdsModule module, Provider<Context> contextProvider,
      Provider<CoroutineDispatchers> coroutinesProvider, Provider<RemoteConfigSource> remoteSettingsProvider,
      Provider<NetworkSettingsLocalSource> networkSettingsProvider,
      Provider<EventMediator> eventMediatorProvider, Provider<AppInitialData> appInitializeProvider) {
    return new AdsConfigFactory(module, contextProvider, coroutinesProvider, remoteSettingsProvider, networkSettingsProvider, eventMediatorProvider, appInitializeProvider);
  }

  @Override
  public AdsManager get() {
    // Each call reads all six providers again and calls the module again, so repeated calls on
    // this factory alone are not cached.
    return provideAdsConfig(module, contextProvider.get(), coroutinesProvider.get(), remoteSettingsProvider.get(), networkSettingsProvider.get(), eventMediatorProvider.get(), appInitializeProvider.get());
  }
}
