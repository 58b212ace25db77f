/*
 * Gives the players business layer five collaborators. The result handler comes from appComponent
 * and main settings from settingsComponent. Three network sources come from networkComponent, each
 * obtained by a provider call made anew whenever its getter runs. The class keeps only the three
 * component references.
 */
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

class PlayersDependenciesImpl internal constructor(
    private val appComponent: AppComponent,
    private val networkComponent: NetworkComponent,
    private val settingsComponent: SettingsComponent,
) : PlayersDependencies {
    override fun resultHandler(): ResultHandler = appComponent.resultHandler

    /**
     * The profile update, subscription and player stats sources all come from networkComponent,
     * under the getter names remoteSource, cacheSource and apiService respectively.
     */
    override fun remoteSource(): ProfileUpdateSource = networkComponent.provideProfileUpdateSource()

    override fun settingsLocalSource(): SettingsLocalSource = settingsComponent.mainSettings

    override fun cacheSource(): SubscriptionSource = networkComponent.provideSubscriptionSource()

    override fun apiService(): PlayerStatsSource = networkComponent.providePlayerStatsSource()
}
