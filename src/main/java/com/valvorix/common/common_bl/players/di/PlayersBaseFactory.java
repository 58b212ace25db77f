/*
 * Builds the player stats settings repository from a local settings source and a result handler
 * through the module's providePlayerStatsSettingsRepository. A null result throws
 * NullPointerException. PlayersComponentBuilder uses it for the three hint interactors.
 */
package com.valvorix.common.common_bl.players.di;

import com.valvorix.common.common_bl.players.domain.PlayerStatsSettingsRepository;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PlayersBaseFactory implements Factory<PlayerStatsSettingsRepository> {
  public static PlayerStatsSettingsRepository providePlayersBase(PlayersModule instance,
      SettingsLocalSource localSource, ResultHandler resultHandler) {
    return Preconditions.checkNotNullFromProvides(
        instance.providePlayerStatsSettingsRepository(localSource, resultHandler));
  }
}
