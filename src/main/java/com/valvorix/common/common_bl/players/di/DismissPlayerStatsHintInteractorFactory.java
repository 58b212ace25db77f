/*
 * Produces a DismissPlayerStatsHintInteractor by calling the module's
 * provideGetPlayerStatsHintDismissedInteractor with the settings repository. A null result throws
 * NullPointerException through checkNotNullFromProvides. playersGateway() uses it.
 */
package com.valvorix.common.common_bl.players.di;

import com.valvorix.common.common_bl.players.domain.DismissPlayerStatsHintInteractor;
import com.valvorix.common.common_bl.players.domain.PlayerStatsSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class DismissPlayerStatsHintInteractorFactory implements Factory<DismissPlayerStatsHintInteractor> {
  public static DismissPlayerStatsHintInteractor provideDismissPlayerStatsHintInteractor(PlayersModule instance,
      PlayerStatsSettingsRepository repository) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideGetPlayerStatsHintDismissedInteractor(repository));
  }
}
