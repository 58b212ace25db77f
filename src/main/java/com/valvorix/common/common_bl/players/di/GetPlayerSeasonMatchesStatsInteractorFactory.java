/*
 * Produces a GetPlayerSeasonMatchesStatsInteractor by calling the module's
 * provideGetPlayersInteractor with the stats repository. A null result throws NullPointerException
 * through checkNotNullFromProvides. playersValidator() uses it.
 */
package com.valvorix.common.common_bl.players.di;

import com.valvorix.common.common_bl.players.domain.GetPlayerSeasonMatchesStatsInteractor;
import com.valvorix.common.common_bl.players.domain.PlayerStatsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class GetPlayerSeasonMatchesStatsInteractorFactory implements Factory<GetPlayerSeasonMatchesStatsInteractor> {
  public static GetPlayerSeasonMatchesStatsInteractor provideGetPlayerSeasonMatchesStatsInteractor(PlayersModule instance,
      PlayerStatsRepository repository) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideGetPlayersInteractor(repository));
  }
}
