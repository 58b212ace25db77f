/*
 * Builds the player stats repository by forwarding five sources, unchanged and in the same order,
 * to the module's providePlayersRepository. If the module returns null, checkNotNullFromProvides
 * throws NullPointerException.
 */
package com.valvorix.common.common_bl.players.di;

import com.valvorix.common.common_bl.players.domain.PlayerStatsRepository;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.core_network.source.PlayerStatsSource;
import com.valvorix.core.core_network.source.ProfileUpdateSource;
import com.valvorix.core.core_network.source.SubscriptionSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PlayersDomainFactory implements Factory<PlayerStatsRepository> {
  /**
   * Parameter names differ from the dependency accessors that feed them. In
   * PlayersComponentBuilder, remoteDataSource comes from remoteSource(), remoteLineupsDataSource
   * from apiService() and subscriptionSource from cacheSource().
   */
  public static PlayerStatsRepository providePlayersDomain(PlayersModule instance,
      ProfileUpdateSource remoteDataSource, PlayerStatsSource remoteLineupsDataSource,
      SettingsLocalSource settingsLocalSource, ResultHandler resultHandler,
      SubscriptionSource subscriptionSource) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideStatsRepository(remoteDataSource, remoteLineupsDataSource, settingsLocalSource, resultHandler, subscriptionSource));
  }
}
