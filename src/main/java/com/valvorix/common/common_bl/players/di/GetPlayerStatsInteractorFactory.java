/*
 * Produces a GetPlayerStatsInteractor from the stats repository through the module's
 * provideGetPlayerStatsInteractor. A null result throws NullPointerException through
 * checkNotNullFromProvides. playersCache() uses it.
 */
package com.valvorix.common.common_bl.players.di;

import com.valvorix.common.common_bl.players.domain.GetPlayerStatsInteractor;
import com.valvorix.common.common_bl.players.domain.PlayerStatsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class GetPlayerStatsInteractorFactory implements Factory<GetPlayerStatsInteractor> {
  public static GetPlayerStatsInteractor provideGetPlayerStatsInteractor(PlayersModule instance,
      PlayerStatsRepository repository) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideGetPlayerStatsInteractor(repository));
  }
}
