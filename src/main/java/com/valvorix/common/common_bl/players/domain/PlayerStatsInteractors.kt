package com.valvorix.common.common_bl.players.domain

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.player.PlayerInformationDataModel
import com.valvorix.common.common_models.domain.season.PlayerStatTournamentsAndSeasonsModel
import com.valvorix.common.common_models.domain.statistics.PersonMatchStatisticsInfoModel
import com.valvorix.common.common_models.domain.statistics.PersonStatisticsDataModel
import com.valvorix.common.common_models.domain.statistics.SummaryMatchesStatsData

/** A player's statistics: the tag page's person statistics tab and the person main feed. */
interface PlayerStatsRepository {
    suspend fun getPlayerStats(playerId: String): Result2<PlayerInformationDataModel>
    suspend fun getPlayerSeasons(playerId: String): Result2<PlayerStatTournamentsAndSeasonsModel>
    suspend fun getPlayerSeasonMatches(playerId: String, seasonId: String): Result2<PersonStatisticsDataModel>
    suspend fun getPlayerMatchStatsInfo(playerId: String, matchId: String): Result2<PersonMatchStatisticsInfoModel>
    suspend fun getPlayerStatsForSeason(playerId: String, tournamentId: String): Result2<SummaryMatchesStatsData>
    suspend fun getPlayerStatsTags(playerId: String): Result2<PersonMatchStatisticsInfoModel>
}

/** The player's information (career, trophies, totals). */
interface GetPlayerStatsInteractor {
    suspend fun execute(playerId: String): Result2<PlayerInformationDataModel>
}

/** The tournaments and seasons the player has statistics for. */
interface GetPlayerSeasonsForStatInteractor {
    suspend operator fun invoke(playerId: String): Result2<PlayerStatTournamentsAndSeasonsModel>
}

/** The player's matches with their statistics in one season. */
interface GetPlayerSeasonMatchesStatsInteractor {
    suspend operator fun invoke(playerId: String, seasonId: String): Result2<PersonStatisticsDataModel>
}

/** The player's statistics in one match. */
interface GetPlayerMatchStatsInfoInteractor {
    suspend operator fun invoke(playerId: String, matchId: String): Result2<PersonMatchStatisticsInfoModel>
}

/** The player's summary over the matches of one tournament. */
interface GetPlayerStatsForSeasonInteractor {
    suspend operator fun invoke(playerId: String, tournamentId: String): Result2<SummaryMatchesStatsData>
}

/** The player's statistics in his last match. */
interface GetPlayerStatsTagsInteractor {
    suspend fun execute(playerId: String): Result2<PersonMatchStatisticsInfoModel>
}
