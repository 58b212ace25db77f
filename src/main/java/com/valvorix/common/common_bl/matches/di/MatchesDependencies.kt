/*
 * Lists the sources and helpers that MatchesComponentImpl hands to its repository; the app
 * supplies them, and they are read once when the first component is built.
 */
package com.valvorix.common.common_bl.matches.di

import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_database.domain.FavoriteRepository
import com.valvorix.core.core_database.domain.MatchCalendarRepository
import com.valvorix.core.core_network.source.MatchPollSource
import com.valvorix.core.core_network.source.PollSource
import com.valvorix.core.core_network.source.PostSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource

/** What the matches component takes from the app (common_main's MatchesDependenciesImpl). */
interface MatchesDependencies {
    /**
     * Passed to the repository as matchesNetworkSource.
     */
    val postSource: PostSource
    val resultHandler: ResultHandler
    /**
     * Passed to the repository as tabMatchesNetworkSource.
     */
    val pollSource: PollSource
    val settingsLocalSource: SettingsLocalSource
    val matchPollSource: MatchPollSource
    val matchCalendarRepository: MatchCalendarRepository
    val favoriteRepository: FavoriteRepository
}
