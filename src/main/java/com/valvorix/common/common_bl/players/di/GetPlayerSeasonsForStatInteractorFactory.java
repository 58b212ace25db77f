/*
 * Produces a GetPlayerSeasonsForStatInteractor by calling the module's
 * provideGetPlayerTagStatisticsInteractor with the stats repository. A null result throws
 * NullPointerException through checkNotNullFromProvides. playersSorter() uses it.
 */
package com.valvorix.common.common_bl.players.di;

import com.valvorix.common.common_bl.players.domain.GetPlayerSeasonsForStatInteractor;
import com.valvorix.common.common_bl.players.domain.PlayerStatsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class GetPlayerSeasonsForStatInteractorFactory implements Factory<GetPlayerSeasonsForStatInteractor> {
  public static GetPlayerSeasonsForStatInteractor provideGetPlayerSeasonsForStatInteractor(PlayersModule instance,
      PlayerStatsRepository repository) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideGetPlayerTagStatisticsInteractor(repository));
  }
}
