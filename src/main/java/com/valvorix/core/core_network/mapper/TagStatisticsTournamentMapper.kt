/*
 * Works in two directions. Attribute lists from the app go out as ranking attributes for the
 * ranking queries, and returned rankings come back as player or team stat data. Player rankings
 * from every query pass through mapPlayerRankings to mapPlayersRankingStats, and team rankings
 * from both team methods pass through mapTeamRanking. Each maps its attribute back first and gives
 * null for that ranking when no app attribute matches.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.common.common_models.domain.statistics.PlayerStatModel
import com.valvorix.common.common_models.domain.statistics.PlayerStatsData
import com.valvorix.common.common_models.domain.statistics.PlayersRankingStatsModel
import com.valvorix.common.common_models.domain.statistics.TeamStat
import com.valvorix.common.common_models.domain.statistics.TeamStatAttribute
import com.valvorix.common.common_models.domain.statistics.TeamStatGroup
import com.valvorix.common.common_models.domain.statistics.TeamsPerGameRankStatsData
import com.valvorix.common.common_models.domain.statistics.TeamsRankStatsData
import com.valvorix.core.core_network.GetPlayersFullRankStatsQuery
import com.valvorix.core.core_network.GetPlayersPerGameRankStatsQuery
import com.valvorix.core.core_network.GetTeamsPerGameRankStatsQuery
import com.valvorix.core.core_network.GetTeamsRankStatsQuery
import com.valvorix.core.core_network.fragment.PlayersStatFragment
import com.valvorix.core.core_network.fragment.SeasonPlayerRankingStatFragment
import com.valvorix.core.core_network.fragment.SeasonTeamRankingStatFragment
import com.valvorix.core.core_network.type.StatRankingAttribute
import com.valvorix.core.core_network.type.StatRankingTeamAttribute

/**
 * The season rankings of players and teams: the app's stat attributes to the server's ranking
 * attributes and back, and each ranking's rows to the stat models. A ranking whose attribute the
 * app does not know is dropped.
 */
class TagStatisticsTournamentMapper(private val commonMapper: NetworkMapper) {

    /** The server's attribute for an app attribute; the one whose names differ is joined here. */
    private fun PlayerStatAttribute.toRankingAttribute(): StatRankingAttribute = when (this) {
        // Every other attribute maps by identical enum name through valueOf, which throws
        // IllegalArgumentException when the server enum has no constant of that name.
        PlayerStatAttribute.TOTAL_ATT_FREE_KICK_GOAL -> StatRankingAttribute.TOTAL_ATT_FREEKICK_GOAL
        else -> StatRankingAttribute.valueOf(name)
    }

    /** The app's attribute for a ranking attribute, or null when the app shows no such ranking. */
    fun mapPlayerStatAttribute(attribute: StatRankingAttribute): PlayerStatAttribute? =
        PlayerStatAttribute.entries.firstOrNull { it.toRankingAttribute() == attribute }

    /**
     * A null list stays null, and the attributes keep their order.
     */
    fun toPlayerStatAttributes(attributes: List<PlayerStatAttribute>?): List<StatRankingAttribute>? =
        attributes?.map { it.toRankingAttribute() }

    /**
     * Team attributes have no renamed case and map by equal name with valueOf, which throws for a
     * name the server enum lacks.
     */
    fun toTeamStatAttributes(attributes: List<TeamStatAttribute>?): List<StatRankingTeamAttribute>? =
        attributes?.map { StatRankingTeamAttribute.valueOf(it.name) }

    /**
     * The reverse lookup compares names and returns null instead of throwing, which lets
     * mapTeamRanking skip the ranking.
     */
    private fun mapTeamStatAttribute(attribute: StatRankingTeamAttribute): TeamStatAttribute? =
        TeamStatAttribute.entries.firstOrNull { it.name == attribute.name }

    /** One player ranking; rows without a player are left out. */
    fun mapPlayersRankingStats(attribute: StatRankingAttribute, statData: PlayersStatFragment): PlayersRankingStatsModel? {
        // Null when no app attribute maps to this ranking attribute; the caller's mapNotNull then
        // drops the ranking.
        val statAttribute = mapPlayerStatAttribute(attribute) ?: return null
        return PlayersRankingStatsModel(
            statAttribute = statAttribute,
            players = statData.items.mapNotNull { item ->
                val player = item.player ?: return@mapNotNull null
                // The logo prefers the tag's player photo, then the tag logo, then an empty
                // string.
                val tag = player.tag?.tagPersonInfoFragment
                // The name is the player's last name, or the tag title when the last name is
                // empty. tagObjectId is the stat player id, and rank passes through unchanged.
                PlayerStatModel(
                    tagId = tag?.id.orEmpty(),
                    tagObjectId = player.id,
                    playerLogo = tag?.statObject?.playerPhotoPositions?.picture?.main
                        ?: tag?.logo?.url?.toString().orEmpty(),
                    playerName = player.lastName.ifEmpty { tag?.title?.defaultValue.orEmpty() },
                    teamId = item.team?.id.orEmpty(),
                    teamLogo = item.team?.tag?.logo?.url?.toString().orEmpty(),
                    statValue = item.value.orEmpty(),
                    statAttribute = statAttribute,
                    rank = item.rank,
                )
            },
        )
    }

    /**
     * Shared by the three player methods; rankings keep their input order, and those with an
     * unmapped attribute are dropped.
     */
    private fun mapPlayerRankings(shortName: String, rankings: List<PlayersStatFragment>) = PlayerStatsData(
        shortName = shortName,
        stats = rankings.mapNotNull { mapPlayersRankingStats(it.attribute, it) },
    )

    /** The season's player rankings and then its goalkeeper rankings. */
    fun mapPlayersRankStats(season: SeasonPlayerRankingStatFragment?): PlayerStatsData? = season?.let {
        // Goalkeeper rankings are appended after the field player rankings in one list, so a
        // season with five and two rankings yields up to seven stat groups.
        mapPlayerRankings(it.shortName, it.players.map { ranking -> ranking.playersStatFragment } + it.goalkeepers.map { ranking -> ranking.playersStatFragment })
    }

    fun mapPlayersFullRankStats(season: GetPlayersFullRankStatsQuery.StatSeason?): PlayerStatsData? = season?.let {
        // Takes the same path, fed with the full player ranking list only.
        mapPlayerRankings(it.shortName, it.rankingPlayerStat.map { ranking -> ranking.playersStatFragment })
    }

    fun mapPlayersPerGameRankStats(season: GetPlayersPerGameRankStatsQuery.StatSeason?): PlayerStatsData? = season?.let {
        // Takes the same path, fed with the per-game player rankings only.
        mapPlayerRankings(it.shortName, it.rankingPlayerStatPerGame.map { ranking -> ranking.playersStatFragment })
    }

    /** One team ranking; rows without a team are left out. */
    private fun mapTeamRanking(ranking: SeasonTeamRankingStatFragment): TeamStatGroup? {
        // A ranking whose attribute has no app constant of the same name gives null.
        val attribute = mapTeamStatAttribute(ranking.attribute) ?: return null
        return TeamStatGroup(
            statAttribute = attribute,
            teams = ranking.items.mapNotNull { item ->
                val team = item.team ?: return@mapNotNull null
                // id and logo come from the team's tag, and both are empty without one.
                val tag = team.tag?.tagTeamInfoFragment
                // teamName is the stat team's name, not the tag title; tagObjectId is the stat
                // team id.
                TeamStat(
                    tagId = tag?.id.orEmpty(),
                    tagObjectId = team.id,
                    teamName = team.name,
                    teamLogo = tag?.logo?.url?.toString().orEmpty(),
                    attribute = attribute,
                    statValue = item.value.orEmpty(),
                    rank = item.rank,
                )
            },
        )
    }

    /**
     * tournamentId and seasonName are set as given by the caller; groups keep the order of top,
     * minus unmapped rankings.
     */
    fun mapTeamsRankStats(
        top: List<GetTeamsRankStatsQuery.RankingTeamStat>,
        tournamentId: String,
        seasonName: String,
    ) = TeamsRankStatsData(
        tournamentId = tournamentId,
        seasonName = seasonName,
        groups = top.mapNotNull { mapTeamRanking(it.seasonTeamRankingStatFragment) },
    )

    /**
     * Behaves like mapTeamsRankStats for per-game rankings, but the parameters come in a different
     * order: the ids first and the list last.
     */
    fun mapTeamsPerGameRankStats(
        tournamentId: String,
        seasonName: String,
        statsList: List<GetTeamsPerGameRankStatsQuery.RankingTeamStatPerGame>,
    ) = TeamsPerGameRankStatsData(
        tournamentId = tournamentId,
        seasonName = seasonName,
        groups = statsList.mapNotNull { mapTeamRanking(it.seasonTeamRankingStatFragment) },
    )
}
