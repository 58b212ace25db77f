/*
 * Lists the outside values the players component reads. settingsLocalSource and resultHandler feed
 * both repositories, while cacheSource, remoteSource and apiService feed only the stats
 * repository. It also extends ModuleInjector.
 */
package com.valvorix.common.common_bl.players.di;

import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.core_network.source.PlayerStatsSource;
import com.valvorix.core.core_network.source.ProfileUpdateSource;
import com.valvorix.core.core_network.source.SubscriptionSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.module_injector.ModuleInjector;

public interface PlayersDependencies extends ModuleInjector {
    SubscriptionSource cacheSource();

    com.valvorix.core.core_network.source.ProfileUpdateSource remoteSource();


    ResultHandler resultHandler();

    SettingsLocalSource settingsLocalSource();

    PlayerStatsSource apiService();
}
