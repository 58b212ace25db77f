/*
 * Builds the NetworkMonitorUIController from an EventMediator, CoroutineDispatchers and a
 * NetworkLogScreenMapper through CommonMainModule.provideNetworkMonitorUIController. The mapper is
 * itself a type bound in this package, by NetworkLogMapperFactory, and here it is reached through
 * a provider like the other inputs. Nothing is resolved when the factory is built; all three
 * inputs are fetched inside get().
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_main.presentation.network_log.controller.NetworkMonitorUIController;
import com.valvorix.common.common_main.presentation.network_log.mapper.NetworkLogScreenMapper;
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.common.common_utils.event_mediator.EventMediator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkMonitorUIControllerFactory implements Factory<NetworkMonitorUIController> {
  private final CommonMainModule component;

  private final Provider<EventMediator> eventMediatorProvider;

  private final Provider<CoroutineDispatchers> coroutinesProvider;

  /**
   * Yields the same NetworkLogScreenMapper type that NetworkLogMapperFactory builds from a
   * DateUtils.
   */
  private final Provider<NetworkLogScreenMapper> networkLogMapperProvider;

  public NetworkMonitorUIControllerFactory(CommonMainModule component,
      Provider<EventMediator> eventMediatorProvider, Provider<CoroutineDispatchers> coroutinesProvider,
      Provider<NetworkLogScreenMapper> networkLogMapperProvider) {
    this.component = component;
    this.eventMediatorProvider = eventMediatorProvider;
    this.coroutinesProvider = coroutinesProvider;
    this.networkLogMapperProvider = networkLogMapperProvider;
  }

  public static NetworkMonitorUIControllerFactory create(CommonMainModule component,
      Provider<EventMediator> eventMediatorProvider, Provider<CoroutineDispatchers> coroutinesProvider,
      Provider<NetworkLogScreenMapper> networkLogMapperProvider) {
    return new NetworkMonitorUIControllerFactory(component, eventMediatorProvider, coroutinesProvider, networkLogMapperProvider);
  }

  /**
   * For callers that already hold all three inputs. The module's result goes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static NetworkMonitorUIController provideNetworkMonitorUIController(CommonMainModule instance,
      EventMediator eventMediator, CoroutineDispatchers coroutines,
      NetworkLogScreenMapper networkLogMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkMonitorUIController(eventMediator, coroutines, networkLogMapper));
  }

  @Override
  public NetworkMonitorUIController get() {
    return provideNetworkMonitorUIController(component, eventMediatorProvider.get(), coroutinesProvider.get(), networkLogMapperProvider.get());
  }
}
