/*
 * Produces a GetPlayerMatchStatsInfoInteractor by calling the module's
 * provideGetPlayerStatsSeasonsInteractor with the stats repository. A null result throws
 * NullPointerException through checkNotNullFromProvides. playersStatsSource() uses it.
 */
package com.valvorix.common.common_bl.players.di;

import com.valvorix.common.common_bl.players.domain.GetPlayerMatchStatsInfoInteractor;
import com.valvorix.common.common_bl.players.domain.PlayerStatsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class GetPlayerMatchStatsInfoInteractorFactory implements Factory<GetPlayerMatchStatsInfoInteractor> {
  public static GetPlayerMatchStatsInfoInteractor provideGetPlayerMatchStatsInfoInteractor(PlayersModule instance,
      PlayerStatsRepository repository) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideGetPlayerStatsSeasonsInteractor(repository));
  }
}
