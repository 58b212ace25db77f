/*
 * Produces a GetPlayerStatsForSeasonInteractor by passing the stats repository to the module's
 * provideGetPlayerStatsForSeasonInteractor. A null result throws NullPointerException through
 * checkNotNullFromProvides. playersMapper() uses it.
 */
package com.valvorix.common.common_bl.players.di;

import com.valvorix.common.common_bl.players.domain.GetPlayerStatsForSeasonInteractor;
import com.valvorix.common.common_bl.players.domain.PlayerStatsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class GetPlayerStatsForSeasonInteractorFactory implements Factory<GetPlayerStatsForSeasonInteractor> {
  public static GetPlayerStatsForSeasonInteractor provideGetPlayerStatsForSeasonInteractor(PlayersModule instance,
      PlayerStatsRepository repository) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideGetPlayerStatsForSeasonInteractor(repository));
  }
}
