/*
 * Creates the NetworkComponent from NetworkDependencies via
 * AppComponentsModule.provideNetworkCore. Each get() call reads networkDepsProvider once, hands
 * the result to provideNetwork and returns the module's non-null component. NetworkComponent is
 * the type that several other factories here request through their own network Providers.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.core.core_network.di.NetworkComponent;
import com.valvorix.core.core_network.di.NetworkDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkFactory implements Factory<NetworkComponent> {
  private final AppComponentsModule component;

  private final Provider<NetworkDependencies> networkDepsProvider;

  public NetworkFactory(AppComponentsModule component,
      Provider<NetworkDependencies> networkDepsProvider) {
    this.component = component;
    this.networkDepsProvider = networkDepsProvider;
  }

  public static NetworkFactory create(AppComponentsModule component,
      Provider<NetworkDependencies> networkDepsProvider) {
    return new NetworkFactory(component, networkDepsProvider);
  }

  public static NetworkComponent provideNetwork(AppComponentsModule instance,
      NetworkDependencies deps) {
    // A null from provideNetworkCore throws a NullPointerException at this point rather than being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkCore(deps));
  }

  @Override
  public NetworkComponent get() {
    return provideNetwork(component, networkDepsProvider.get());
  }
}
