/*
 * Produces an IncreasePlayerStatsHintShownCounterInteractor by handing the settings repository to
 * the module's provideIncreasePlayerStatsHintShownCounterInteractor. checkNotNullFromProvides
 * throws NullPointerException if the module returns null. playersFilter() is its caller.
 */
package com.valvorix.common.common_bl.players.di;

import com.valvorix.common.common_bl.players.domain.IncreasePlayerStatsHintShownCounterInteractor;
import com.valvorix.common.common_bl.players.domain.PlayerStatsSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class IncreasePlayerStatsHintShownCounterInteractorFactory implements Factory<IncreasePlayerStatsHintShownCounterInteractor> {
  public static IncreasePlayerStatsHintShownCounterInteractor provideIncreasePlayerStatsHintShownCounterInteractor(PlayersModule instance,
      PlayerStatsSettingsRepository repository) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideIncreasePlayerStatsHintShownCounterInteractor(repository));
  }
}
