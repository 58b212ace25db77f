/*
 * Dagger factory that builds a SubscriptionsManager. Its get() pulls one value from each of its
 * eight providers and hands them, with the module, to
 * SubscriptionsModule.providePremiumSubscriptionsManager. The component wraps this factory in
 * DoubleCheck, so get() runs once per component there; used on its own, every get() yields a new
 * manager.
 */
package com.valvorix.core.core_subscriptions.di;

import com.valvorix.common.common_bl.user.domain.AddPremiumForCurrentUserInteractor;
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.ui.activities_watcher.ActivitiesWatcher;
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.network_settings.NetworkSettingsLocalSource;
import com.valvorix.core.core_subscriptions.domain.SubscriptionsManager;
import com.valvorix.core.core_subscriptions.mapper.SubscriptionsProductMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SubscriptionsManagerFactory implements Factory<SubscriptionsManager> {
  private final SubscriptionsModule module;

  /**
   * Supplies the mapper, which the component has already memoized; the other seven values come
   * from the external dependencies.
   */
  private final Provider<SubscriptionsProductMapper> mapperProvider;

  private final Provider<RemoteConfigSource> remoteSettingsProvider;

  private final Provider<SettingsLocalSource> mainSettingsProvider;

  private final Provider<ActivitiesWatcher> activitiesWatcherProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatcherProvider;

  private final Provider<NetworkSettingsLocalSource> networkSettingsProvider;

  private final Provider<AddPremiumForCurrentUserInteractor> userProvider;

  private final Provider<EventMediator> eventMediatorProvider;

  /**
   * Only stores its arguments; nothing is resolved until get(), so constructing the factory does
   * not touch the dependencies.
   */
  public SubscriptionsManagerFactory(SubscriptionsModule module,
      Provider<SubscriptionsProductMapper> mapperProvider,
      Provider<RemoteConfigSource> remoteSettingsProvider,
      Provider<SettingsLocalSource> mainSettingsProvider,
      Provider<ActivitiesWatcher> activitiesWatcherProvider,
      Provider<CoroutineDispatchers> coroutineDispatcherProvider,
      Provider<NetworkSettingsLocalSource> networkSettingsProvider,
      Provider<AddPremiumForCurrentUserInteractor> userProvider,
      Provider<EventMediator> eventMediatorProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
    this.remoteSettingsProvider = remoteSettingsProvider;
    this.mainSettingsProvider = mainSettingsProvider;
    this.activitiesWatcherProvider = activitiesWatcherProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.networkSettingsProvider = networkSettingsProvider;
    this.userProvider = userProvider;
    this.eventMediatorProvider = eventMediatorProvider;
  }

  /**
   * Static creator the component calls. Its parameter order matches the constructor's, and each
   * provider must sit in the slot of the field it feeds.
   */
  public static SubscriptionsManagerFactory create(SubscriptionsModule module,
      Provider<SubscriptionsProductMapper> mapperProvider,
      Provider<RemoteConfigSource> remoteSettingsProvider,
      Provider<SettingsLocalSource> mainSettingsProvider,
      Provider<ActivitiesWatcher> activitiesWatcherProvider,
      Provider<CoroutineDispatchers> coroutineDispatcherProvider,
      Provider<NetworkSettingsLocalSource> networkSettingsProvider,
      Provider<AddPremiumForCurrentUserInteractor> userProvider,
      Provider<EventMediator> eventMediatorProvider) {
    return new SubscriptionsManagerFactory(module, mapperProvider, remoteSettingsProvider, mainSettingsProvider, activitiesWatcherProvider, coroutineDispatcherProvider, networkSettingsProvider, userProvider, eventMediatorProvider);
  }

  /**
   * Usable without a factory instance when the values are already at hand; a null module makes the
   * call throw NullPointerException.
   */
  public static SubscriptionsManager provideSubscriptionsManager(SubscriptionsModule instance,
      SubscriptionsProductMapper mapper, RemoteConfigSource remoteSettings,
      SettingsLocalSource mainSettings, ActivitiesWatcher activitiesWatcher,
      CoroutineDispatchers coroutineDispatchers, NetworkSettingsLocalSource networkSettings,
      AddPremiumForCurrentUserInteractor user, EventMediator eventMediator) {
    // checkNotNullFromProvides turns a null result from the module into a NullPointerException, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providePremiumSubscriptionsManager(mapper, remoteSettings, mainSettings, activitiesWatcher, coroutineDispatchers, networkSettings, user, eventMediator));
  }

  @Override
  public SubscriptionsManager get() {
    // Providers are resolved left to right. The mapper comes first, and its own factory fetches
    // DateUtils; the seven dependency values follow in parameter order, with eventMediator last. A
    // provider that throws stops the chain before the module is called.
    return provideSubscriptionsManager(module, mapperProvider.get(), remoteSettingsProvider.get(), mainSettingsProvider.get(), activitiesWatcherProvider.get(), coroutineDispatcherProvider.get(), networkSettingsProvider.get(), userProvider.get(), eventMediatorProvider.get());
  }
}
