/*
 * Feeds the matches business layer its data sources: three network sources (post, poll, match
 * poll), two database repositories (calendar, favorites), the main settings and the result
 * handler. Each property has a custom getter and no backing field, so every read goes back to its
 * component. For the network sources, that means a fresh provide call on every read.
 */
package com.valvorix.common.common_main.di.application_modules

import com.valvorix.common.common_bl.matches.di.MatchesDependencies
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_database.di.DatabaseExposedApi
import com.valvorix.core.core_database.domain.FavoriteRepository
import com.valvorix.core.core_database.domain.MatchCalendarRepository
import com.valvorix.core.core_network.di.NetworkComponent
import com.valvorix.core.core_network.source.MatchPollSource
import com.valvorix.core.core_network.source.PollSource
import com.valvorix.core.core_network.source.PostSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.di.SettingsComponent

class MatchesDependenciesImpl internal constructor(
    private val appComponent: AppComponent,
    private val settingsComponent: SettingsComponent,
    private val networkComponent: NetworkComponent,
    private val databaseExposedApi: DatabaseExposedApi,
) : MatchesDependencies {
    /**
     * Reading postSource twice calls providePostSource twice, so a caller that needs one
     * consistent instance should keep the value it received.
     */
    override val postSource: PostSource
        get() = networkComponent.providePostSource()

    override val resultHandler: ResultHandler
        get() = appComponent.resultHandler

    override val pollSource: PollSource
        get() = networkComponent.providePollSource()

    override val settingsLocalSource: SettingsLocalSource
        get() = settingsComponent.mainSettings

    override val matchPollSource: MatchPollSource
        get() = networkComponent.provideMatchPollSource()

    /**
     * The calendar and favorite repositories both come from databaseExposedApi.
     */
    override val matchCalendarRepository: MatchCalendarRepository
        get() = databaseExposedApi.calendarRepository

    override val favoriteRepository: FavoriteRepository
        get() = databaseExposedApi.favoriteRepository
}
