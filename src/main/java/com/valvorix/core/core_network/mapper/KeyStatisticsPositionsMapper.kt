/*
 * Builds a line-up's players for display, each with its positions from PlayerPositionsMapper and
 * one season's key statistic from PlayerStatsMapper.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.player.PlayerWithKeyStatModel
import com.valvorix.core.core_network.fragment.TeammatesDataFragment

/**
 * Maps a line-up's players (TeammatesDataFragment) to players with their key statistic of a season
 * and their positions; a player without info is dropped.
 */
class KeyStatisticsPositionsMapper(
    private val keyStatisticsMapper: PlayerStatsMapper,
    private val commonMapper: NetworkMapper,
    private val playerPositionsMapper: PlayerPositionsMapper,
) {
    /**
     * The season string goes to mapPlayerStats unchanged. The player's tag supplies the id, the
     * picture and the title. Without a tag, the tag id and icon are empty and the name falls back
     * to the info's name. Only the first nationality's picture becomes the country icon.
     */
    fun mapTeammates(lineup: List<TeammatesDataFragment>, season: String): List<PlayerWithKeyStatModel> =
        lineup.mapNotNull { teammate ->
            val info = teammate.playerInfo?.tagPlayerRecommendationInfoFragment ?: return@mapNotNull null
            PlayerWithKeyStatModel(
                id = info.id,
                tagId = info.tag?.id.orEmpty(),
                icon = info.tag?.logo?.logo?.url?.toString().orEmpty(),
                countryIcon = info.nationality?.firstOrNull()?.picture?.main.orEmpty(),
                teamIcon = info.currentClub?.logo?.main.orEmpty(),
                name = info.tag?.title?.defaultValue ?: info.name,
                playersPositions = playerPositionsMapper.mapPositions(teammate.playerPosition?.playerPositionFragment),
                keyStatisticModel = keyStatisticsMapper.mapPlayerStats(teammate.keyStat?.playerKeyStatisticFragment, season),
            )
        }
}
