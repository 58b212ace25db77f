/*
 * Reads match home data from two network sources, running each read inside
 * resultHandler.catchingResult so callers get a Result2 rather than a raw value. Neither method
 * keeps state. fetchMatchByTournament also reads the locale code from local settings and logs a
 * failure before returning it unchanged.
 */
package com.valvorix.features.match.feature_match_home.data

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.match_new.MatchData
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.common.common_utils.result_api.onFailure
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.ArticleSource
import com.valvorix.core.core_network.source.ProfileUpdateSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.features.match.feature_match_home.domain.MatchHomeRepository

class MatchHomeTabDataRepositoryImpl(
    private val newsNetworkSource: ArticleSource,
    private val settingsLocalSource: SettingsLocalSource,
    private val profileUpdateNetworkSource: ProfileUpdateSource,
    private val resultHandler: ResultHandler,
) : MatchHomeRepository {

    /** The season (tournament) the match is played in. */
    override suspend fun fetchMatch(matchId: String): Result2<String> = resultHandler.catchingResult {
        // The source's value is cast to String inside the catchingResult block, so a value of
        // another type surfaces there as ClassCastException.
        profileUpdateNetworkSource.loadProfileStats(matchId) as String
    }

    /** The home tab's data in the app's language; failures are logged and returned. */
    override suspend fun fetchMatchByTournament(matchId: String, tournamentId: String): Result2<MatchData> =
        resultHandler.catchingResult {
            // The locale code is read afresh on each call and goes between the match id and the
            // tournament id in the source's argument list.
            newsNetworkSource.loadArticleTags(matchId, settingsLocalSource.getLocaleCode(), tournamentId) as MatchData
        }.onFailure { error -> Logger.log(error) }
}
