/*
 * Builds the best-players model for a match. For each stat category it gives the leading home and
 * away player and their values over the last 5 matches, the last 10 matches and the last seasons.
 * mapBestPlayersStats resolves both teams, then maps each raw entry through mapBestPlayersStat,
 * which drops entries with an unknown type string and builds player info through mapPlayer. The
 * last-seasons group alone decides whether any model is returned.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.match_new.BestPlayerInfo
import com.valvorix.common.common_models.domain.match_new.MatchBestPlayersStatsItemModel
import com.valvorix.common.common_models.domain.match_new.MatchBestPlayersStatsModel
import com.valvorix.common.common_models.domain.match_new.MatchBestPlayersStatsType
import com.valvorix.common.common_models.domain.match_new.MatchTeam
import com.valvorix.core.core_network.fragment.MatchBestPlayersFragment
import com.valvorix.core.core_network.fragment.MatchesSummary
import com.valvorix.core.core_network.fragment.StatPlayerFragment
import com.valvorix.core.core_network.fragment.MatchTeamLiteFragment

class MatchBestPlayersStatsMapper(
    private val commonMapper: NetworkMapper,
) {
    fun mapBestPlayersStats(
        data: MatchesSummary?,
        homeTeam: MatchTeamLiteFragment?,
        awayTeam: MatchTeamLiteFragment?,
    ): MatchBestPlayersStatsModel? {
        if (data == null) return null

        val mappedHomeTeam = mapTeam(homeTeam) ?: return null
        val mappedAwayTeam = mapTeam(awayTeam) ?: return null

        // The last-seasons elements are taken as non-null. If every entry has an unknown type
        // string, the mapped list is empty and the whole model is null.
        val lastSeasons = data.lastSeasonsGroup.mapNotNull { mapBestPlayersStat(it.matchBestPlayersFragment) }
        if (lastSeasons.isEmpty()) return null

        // The last-5 and last-10 lists may hold null entries. These are skipped, as are unknown
        // types, so either list can end up empty without affecting the result.
        return MatchBestPlayersStatsModel(
            homeTeam = mappedHomeTeam,
            awayTeam = mappedAwayTeam,
            last5MatchesStats = data.last5Matches.mapNotNull { it?.let { item -> mapBestPlayersStat(item.matchBestPlayersFragment) } },
            last10MatchesStats = data.last10Matches.mapNotNull { it?.let { item -> mapBestPlayersStat(item.matchBestPlayersFragment) } },
            lastSeasonStats = lastSeasons,
        )
    }

    private fun mapBestPlayersStat(stat: MatchBestPlayersFragment): MatchBestPlayersStatsItemModel? {
        val type = mapBestPlayersStatsType(stat.type) ?: return null
        return MatchBestPlayersStatsItemModel(
            homePlayer = mapPlayer(stat.homePlayer.statPlayerFragment),
            awayPlayer = mapPlayer(stat.awayPlayer.statPlayerFragment),
            homePlayerValue = stat.homePlayerValue,
            awayPlayerValue = stat.awayPlayerValue,
            type = type,
        )
    }

    /**
     * The type arrives as a raw string and is matched exactly, case included. Only five names are
     * recognised, so "Goals" or any other category returns null.
     */
    private fun mapBestPlayersStatsType(value: String): MatchBestPlayersStatsType? = when (value) {
        "goalAssist" -> MatchBestPlayersStatsType.GOAL_ASSIST
        "cleanSheet" -> MatchBestPlayersStatsType.CLEAN_SHEET
        "totalAttAssist" -> MatchBestPlayersStatsType.TOTAL_ATT_ASSIST
        "goals" -> MatchBestPlayersStatsType.GOALS
        "duelWon" -> MatchBestPlayersStatsType.DUEL_WON
        else -> null
    }

    private fun mapTeam(data: MatchTeamLiteFragment?): MatchTeam? {
        if (data == null) return null
        return MatchTeam(
            id = data.tag?.id ?: data.id,
            logoUrl = data.logo?.main.orEmpty(),
            name = commonMapper.resolveTeamName(lineUpTeam = data.tag?.tagTeamInfoFragment, name = data.name),
        )
    }

    /**
     * The player id prefers the tag id. The last name prefers the defaultValue from the tag's
     * person extra name and falls back to the fragment's own lastName when any link in that chain
     * is null.
     */
    private fun mapPlayer(playerFragment: StatPlayerFragment): BestPlayerInfo {
        return BestPlayerInfo(
            id = playerFragment.tag?.id ?: playerFragment.id,
            imageUrl = playerFragment.avatar.main,
            lastName = playerFragment.tag?.tagPersonInfoFragment?.extra?.name?.lastName?.defaultValue
                ?: playerFragment.lastName,
        )
    }
}
