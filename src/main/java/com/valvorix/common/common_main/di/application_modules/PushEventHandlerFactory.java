/*
 * Builds a PushSettingsRepository, the type that PushNotifierFactory requests, from a
 * NetworkComponent and a ResultHandler. get() reads the network Provider and then the
 * result-handler Provider, and providePushEvent passes both to the module inside a null check.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_main.push.PushSettingsRepository;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.core_network.di.NetworkComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies PushSettingsRepository by delegating to PushModule.providePushSettingsRepository with the
 * network component and a ResultHandler. Nothing is cached between calls.
 */
public final class PushEventHandlerFactory implements Factory<PushSettingsRepository> {
  private final PushModule component;

  private final Provider<NetworkComponent> networkProvider;

  private final Provider<ResultHandler> resultHandlerProvider;

  public PushEventHandlerFactory(PushModule component, Provider<NetworkComponent> networkProvider,
      Provider<ResultHandler> resultHandlerProvider) {
    this.component = component;
    this.networkProvider = networkProvider;
    this.resultHandlerProvider = resultHandlerProvider;
  }

  public static PushEventHandlerFactory create(PushModule component,
      Provider<NetworkComponent> networkProvider, Provider<ResultHandler> resultHandlerProvider) {
    return new PushEventHandlerFactory(component, networkProvider, resultHandlerProvider);
  }

  public static PushSettingsRepository providePushEvent(PushModule instance,
      NetworkComponent networkComponent, ResultHandler resultHandler) {
    // Throws a NullPointerException if providePushSettingsRepository returns null; otherwise its
    // result is returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providePushSettingsRepository(networkComponent, resultHandler));
  }

  @Override
  public PushSettingsRepository get() {
    // networkProvider is evaluated before resultHandlerProvider; if the first throws, the second
    // is never queried.
    return providePushEvent(component, networkProvider.get(), resultHandlerProvider.get());
  }
}
