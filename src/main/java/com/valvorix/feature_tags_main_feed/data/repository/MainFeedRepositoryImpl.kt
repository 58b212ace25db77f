/*
 * Each method wraps one TournamentDataSource call in resultHandler.catchingResult and returns its
 * result; only getTagMainFeed also logs a failure through Logger.
 */
package com.valvorix.feature_tags_main_feed.data.repository

import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.common.common_utils.result_api.onFailure
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.TournamentDataSource
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.feature_tags_main_feed.domain.repository.MainFeedRepository

/** A tag's main feed from the network, in the app's language, and a person tag's widget data. */
class MainFeedRepositoryImpl(
    private val tournamentDataSource: TournamentDataSource,
    private val settingsLocalSource: SettingsLocalSource,
    private val userDataLocalSource: UserDataLocalSource,
    private val remoteConfigSource: RemoteConfigSource,
    private val resultHandler: ResultHandler,
) : MainFeedRepository {

    override suspend fun getTagMainFeed(tagId: String, pageNumber: Int, pageSize: Int) =
        resultHandler.catchingResult {
            // The locale code is read from settings on every call, inside the same catchingResult
            // block. The data source takes pageSize before pageNumber, so getTagMainFeed("t", 2,
            // 20) calls loadTagMainFeed("t", locale, 20, 2).
            tournamentDataSource.loadTagMainFeed(tagId, settingsLocalSource.getLocaleCode(), pageSize, pageNumber)
        }.onFailure { Logger.logError(error = it) }

    override suspend fun getPersonData(tagObjectId: String) =
        resultHandler.catchingResult { tournamentDataSource.loadPersonData(tagObjectId) }

    override suspend fun getPersonStatistic(tagObjectId: String, seasonName: String) =
        resultHandler.catchingResult { tournamentDataSource.loadPersonStatistic(tagObjectId, seasonName) }

    /**
     * Returns what loadTeammates gives for tagObjectId, teamId and seasonName, unlike
     * getPersonStatistic, which calls loadPersonStatistic.
     */
    override suspend fun loadPersonStatistic(tagObjectId: String, teamId: String, seasonName: String) =
        resultHandler.catchingResult { tournamentDataSource.loadTeammates(tagObjectId, teamId, seasonName) }
}
