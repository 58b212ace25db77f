/*
 * Supplies PlayersApi by taking PlayersDependencies from its provider and passing it to
 * ApplicationApisModule.providePlayersApi. The static providePlayers makes the module call and
 * rejects null, and create wraps the constructor.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.players.di.PlayersApi;
import com.valvorix.common.common_bl.players.di.PlayersDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PlayersProviderFactory implements Factory<PlayersApi> {
  private final ApplicationApisModule module;

  private final Provider<PlayersDependencies> entryPoint;

  public PlayersProviderFactory(ApplicationApisModule module,
      Provider<PlayersDependencies> entryPoint) {
    this.module = module;
    this.entryPoint = entryPoint;
  }

  @Override
  public PlayersApi get() {
    // Reads the dependencies and calls the module on every invocation, because this method caches
    // nothing.
    return providePlayers(module, entryPoint.get());
  }

  public static PlayersProviderFactory create(ApplicationApisModule module,
      Provider<PlayersDependencies> entryPoint) {
    return new PlayersProviderFactory(module, entryPoint);
  }

  public static PlayersApi providePlayers(ApplicationApisModule instance,
      PlayersDependencies entryPoint) {
    // A null from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePlayersApi(entryPoint));
  }
}
