package com.valvorix.common.common_main.di.application_modules

import com.valvorix.common.common_bl.players.di.PlayersDependencies
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.di.NetworkComponent
import com.valvorix.core.core_network.source.PlayerStatsSource
import com.valvorix.core.core_network.source.ProfileUpdateSource
import com.valvorix.core.core_network.source.SubscriptionSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.di.SettingsComponent

/**
 * Feeds the players business logic with three network sources (profile updates, subscriptions,
 * player stats) plus local settings and result handling. All are read on each access, and nothing
 * is cached.
 */
class PlayersDependenciesImpl internal constructor(
    private val appComponent: AppComponent,
    private val networkComponent: NetworkComponent,
    private val settingsComponent: SettingsComponent,
) : PlayersDependencies {
    override val resultHandler: ResultHandler
        get() = appComponent.resultHandler

    override val profileUpdateSource: ProfileUpdateSource
        get() = networkComponent.profileUpdateSource

    override val settingsLocalSource: SettingsLocalSource
        get() = settingsComponent.settingsLocalSource

    override val subscriptionSource: SubscriptionSource
        get() = networkComponent.subscriptionSource

    override val playerStatsSource: PlayerStatsSource
        get() = networkComponent.playerStatsSource
}
