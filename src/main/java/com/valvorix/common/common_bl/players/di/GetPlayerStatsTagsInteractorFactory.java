/*
 * Produces a GetPlayerStatsTagsInteractor by passing the stats repository to the module's
 * provideGetPlayerStatsTagsInteractor. A null result throws NullPointerException through
 * checkNotNullFromProvides. playersListSource() uses it.
 */
package com.valvorix.common.common_bl.players.di;

import com.valvorix.common.common_bl.players.domain.GetPlayerStatsTagsInteractor;
import com.valvorix.common.common_bl.players.domain.PlayerStatsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class GetPlayerStatsTagsInteractorFactory implements Factory<GetPlayerStatsTagsInteractor> {
  public static GetPlayerStatsTagsInteractor provideGetPlayerStatsTagsInteractor(PlayersModule instance,
      PlayerStatsRepository repository) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideGetPlayerStatsTagsInteractor(repository));
  }
}
