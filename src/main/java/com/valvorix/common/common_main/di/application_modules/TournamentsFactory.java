/*
 * Provides TournamentsApi by resolving a TournamentsBlComponent and handing it to
 * ApplicationApisModule.provideTournamentsApi. The static create and provideTournaments methods
 * let callers build the factory or call the module directly.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.tournaments.di.TournamentsApi;
import com.valvorix.common.common_bl.tournaments.di.TournamentsBlComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TournamentsFactory implements Factory<TournamentsApi> {
  private final ApplicationApisModule module;

  private final Provider<TournamentsBlComponent> tournamentsProvider;

  public TournamentsFactory(ApplicationApisModule module,
      Provider<TournamentsBlComponent> tournamentsProvider) {
    this.module = module;
    this.tournamentsProvider = tournamentsProvider;
  }

  public static TournamentsFactory create(ApplicationApisModule module,
      Provider<TournamentsBlComponent> tournamentsProvider) {
    return new TournamentsFactory(module, tournamentsProvider);
  }

  public static TournamentsApi provideTournaments(ApplicationApisModule instance,
      TournamentsBlComponent tournaments) {
    // A null TournamentsApi from the module becomes an immediate NullPointerException instead of
    // being handed to callers.
    return Preconditions.checkNotNullFromProvides(instance.provideTournamentsApi(tournaments));
  }

  @Override
  public TournamentsApi get() {
    // Resolving the component and calling the module both repeat on every get(); the factory keeps
    // nothing.
    return provideTournaments(module, tournamentsProvider.get());
  }
}
