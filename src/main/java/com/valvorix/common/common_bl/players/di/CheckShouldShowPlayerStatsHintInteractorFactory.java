/*
 * Produces a CheckShouldShowPlayerStatsHintInteractor by handing the settings repository to the
 * module's provideCheckShouldShowPlayerStatsHintInteractor. checkNotNullFromProvides throws
 * NullPointerException if the module returns null. playersRepository() is its caller.
 */
package com.valvorix.common.common_bl.players.di;

import com.valvorix.common.common_bl.players.domain.CheckShouldShowPlayerStatsHintInteractor;
import com.valvorix.common.common_bl.players.domain.PlayerStatsSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CheckShouldShowPlayerStatsHintInteractorFactory implements Factory<CheckShouldShowPlayerStatsHintInteractor> {
  public static CheckShouldShowPlayerStatsHintInteractor provideCheckShouldShowPlayerStatsHintInteractor(
      PlayersModule instance, PlayerStatsSettingsRepository repository) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideCheckShouldShowPlayerStatsHintInteractor(repository));
  }
}
