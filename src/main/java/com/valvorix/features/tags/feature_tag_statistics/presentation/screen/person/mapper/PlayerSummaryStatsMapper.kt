/*
 * Builds the summary stats card for a player from their per-match records, optionally narrowed to
 * one tournament. map filters the matches, then asks each create function for one tile in a fixed
 * order: matches played, goals, assists, minutes per game, yellow cards and red cards. Each tile
 * returns null when its figure is zero, so only nonzero stats appear. Goal, assist and card tiles
 * look up a rank by attribute in the summary stats and pass it through buildStatLabels to form
 * their subtitle and clickable text. The result holds at most one card, or is empty when nothing
 * can be shown.
 */
package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.mapper

import com.valvorix.common.common_models.domain.statistics.PersonStatisticsDataModel
import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.common.common_models.domain.statistics.StatisticsPlayerMatchModel
import com.valvorix.common.common_models.domain.statistics.SummaryMatchesStatsData
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model.PlayerSummaryStatItemUIModel
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model.PlayerSummaryStatsUIModel

class PlayerSummaryStatsMapper(
    private val resourceManager: ResourceManager
) {

    fun map(
        playerStats: PersonStatisticsDataModel?,
        selectedTournamentId: String?,
        allTournamentsItemId: String,
        summaryMatchesStats: SummaryMatchesStatsData?
    ): List<PlayerSummaryStatsUIModel> {
        // A null or empty id and the all-tournaments id all mean the matches are not filtered.
        val isAllTournaments = selectedTournamentId.isNullOrEmpty()
            || selectedTournamentId == allTournamentsItemId

        val matches = if (isAllTournaments) {
            playerStats?.matchesStats
        } else {
            // Matches from other tournaments are dropped, and a null playerStats or matchesStats
            // gives null here.
            playerStats?.matchesStats?.filter { match -> match.tournamentId == selectedTournamentId }
        }

        // Missing player data or no matches left after filtering yields no card. Past this check
        // playerStats is smart-cast to non-null, which lets its name be used in the card id.
        if (playerStats == null || matches.isNullOrEmpty()) return emptyList()

        // The create functions return nullable tiles, and add() can insert those nulls directly,
        // so filterNotNull below strips them out.
        val items = buildList {
            add(createMatchesPlayedItem(selectedTournamentId, matches))
            createGoalsItem(selectedTournamentId, isAllTournaments, matches, summaryMatchesStats)
                ?.let { add(it) }
            createAssistsItem(selectedTournamentId, isAllTournaments, matches, summaryMatchesStats)
                ?.let { add(it) }
            add(createMinutesPerGameItem(selectedTournamentId, matches))
            createYellowCardsItem(selectedTournamentId, isAllTournaments, matches, summaryMatchesStats)
                ?.let { add(it) }
            createRedCardsItem(selectedTournamentId, isAllTournaments, matches, summaryMatchesStats)
                ?.let { add(it) }
        }.filterNotNull()

        // Items can still be empty, for example when every match has zero minutes and no goals,
        // assists or cards.
        return if (items.isEmpty()) emptyList()
        else listOf(
            PlayerSummaryStatsUIModel(
                id = "player_summary_stats_item_id ${playerStats.name}",
                stats = items,
            )
        )
    }

    private fun createMatchesPlayedItem(
        selectedTournamentId: String?,
        matches: List<StatisticsPlayerMatchModel>,
    ): PlayerSummaryStatItemUIModel? {
        // The subtitle's total counts every match in the filtered list, including those without
        // minutes. With 10 matches, 7 of them with minutes, the value is "7" and the subtitle is
        // formatted with 10.
        val totalMatches = matches.size
        // Null minutes count as zero, so such matches are not treated as played.
        val validMatches = matches.filter { match -> (match.minutesPlayed ?: 0) > 0 }
        if (validMatches.isEmpty()) return null

        return PlayerSummaryStatItemUIModel(
            id = "player_summary_stats_item_id matches_played $selectedTournamentId",
            value = validMatches.size.toString(),
            title = resourceManager.getString(StringResourceIds.matchesPlayed),
            subtitle = resourceManager.getString(StringResourceIds.ofTotalMatchesFormat, totalMatches),
        )
    }

    private fun createGoalsItem(
        selectedTournamentId: String?,
        isAllTournaments: Boolean,
        matches: List<StatisticsPlayerMatchModel>,
        summaryMatchesStats: SummaryMatchesStatsData?,
    ): PlayerSummaryStatItemUIModel? {
        // Null goal counts add zero, and a zero total drops the tile.
        val goals = matches.sumOf { match -> match.goalsScored ?: 0 }
        if (goals == 0) return null

        // The rank is the first TOTAL_GOALS entry in summaryMatchesStats. That data is not
        // filtered by tournament here.
        val rank = summaryMatchesStats?.summaryStats
            ?.find { stat -> stat.attribute == PlayerStatAttribute.TOTAL_GOALS }
            ?.rank
        // The first label becomes the subtitle and the second becomes the clickable text.
        val (tournamentInfo, gamesInfo) = buildStatLabels(isAllTournaments, rank)

        return PlayerSummaryStatItemUIModel(
            id = "player_summary_stats_item_id goals $selectedTournamentId",
            value = goals.toString(),
            title = resourceManager.getString(StringResourceIds.goals),
            subtitle = tournamentInfo,
            clickableText = gamesInfo,
        )
    }

    private fun createAssistsItem(
        selectedTournamentId: String?,
        isAllTournaments: Boolean,
        matches: List<StatisticsPlayerMatchModel>,
        summaryMatchesStats: SummaryMatchesStatsData?,
    ): PlayerSummaryStatItemUIModel? {
        val assists = matches.sumOf { match -> match.assists ?: 0 }
        if (assists == 0) return null

        val rank = summaryMatchesStats?.summaryStats
            ?.find { stat -> stat.attribute == PlayerStatAttribute.TOTAL_ASSISTS }
            ?.rank
        val (tournamentInfo, gamesInfo) = buildStatLabels(isAllTournaments, rank)

        return PlayerSummaryStatItemUIModel(
            id = "player_summary_stats_item_id assists $selectedTournamentId",
            value = assists.toString(),
            title = resourceManager.getString(StringResourceIds.assists),
            subtitle = tournamentInfo,
            clickableText = gamesInfo,
        )
    }

    private fun createMinutesPerGameItem(
        selectedTournamentId: String?,
        matches: List<StatisticsPlayerMatchModel>,
    ): PlayerSummaryStatItemUIModel? {
        // The divisor counts only matches with nonzero minutes, so null or zero-minute appearances
        // do not lower the average.
        val matchesPlayed = matches.count { match -> (match.minutesPlayed ?: 0) != 0 }
        val minutesPlayed = matches.sumOf { match -> match.minutesPlayed ?: 0 }
        // Integer division truncates, so 250 minutes over 3 matches gives 83. The guard avoids
        // dividing by zero when no match has minutes.
        val minutesPerGame = if (matchesPlayed > 0) minutesPlayed / matchesPlayed else 0
        if (minutesPerGame == 0) return null

        // The value is the average followed by a closing quote mark, e.g. "83’".
        return PlayerSummaryStatItemUIModel(
            id = "player_summary_stats_item_id minutes_per_game $selectedTournamentId",
            value = "$minutesPerGame’",
            title = resourceManager.getString(StringResourceIds.minutesPerGame),
            subtitle = resourceManager.getString(StringResourceIds.minutesPerGameCaption),
        )
    }

    private fun createYellowCardsItem(
        selectedTournamentId: String?,
        isAllTournaments: Boolean,
        matches: List<StatisticsPlayerMatchModel>,
        summaryMatchesStats: SummaryMatchesStatsData?,
    ): PlayerSummaryStatItemUIModel? {
        val yellowCards = matches.sumOf { match -> match.yellowCards ?: 0 }
        if (yellowCards == 0) return null

        val rank = summaryMatchesStats?.summaryStats
            ?.find { stat -> stat.attribute == PlayerStatAttribute.TOTAL_YELLOW_CARD }
            ?.rank
        val (tournamentInfo, gamesInfo) = buildStatLabels(isAllTournaments, rank)

        // Unlike the goal and assist tiles, the card tiles also carry a drawable icon.
        return PlayerSummaryStatItemUIModel(
            id = "player_summary_stats_item_id yellowCards $selectedTournamentId",
            value = yellowCards.toString(),
            title = resourceManager.getString(StringResourceIds.yellowCards),
            subtitle = tournamentInfo,
            clickableText = gamesInfo,
            icon = DrawableIds.yellowCard,
        )
    }

    private fun createRedCardsItem(
        selectedTournamentId: String?,
        isAllTournaments: Boolean,
        matches: List<StatisticsPlayerMatchModel>,
        summaryMatchesStats: SummaryMatchesStatsData?,
    ): PlayerSummaryStatItemUIModel? {
        val redCards = matches.sumOf { match -> match.redCards ?: 0 }
        if (redCards == 0) return null

        val rank = summaryMatchesStats?.summaryStats
            ?.find { stat -> stat.attribute == PlayerStatAttribute.TOTAL_RED_CARD }
            ?.rank
        val (tournamentInfo, gamesInfo) = buildStatLabels(isAllTournaments, rank)

        return PlayerSummaryStatItemUIModel(
            id = "player_summary_stats_item_id redCards $selectedTournamentId",
            value = redCards.toString(),
            title = resourceManager.getString(StringResourceIds.redCards),
            subtitle = tournamentInfo,
            clickableText = gamesInfo,
            icon = DrawableIds.redCard,
        )
    }

    // Rank labels are only shown when a single tournament is selected and a rank is known.
    private fun buildStatLabels(
        isAllTournaments: Boolean,
        rank: Int?,
    ): Pair<String?, String?> =
        when {
            // In all-tournaments mode both labels are empty strings rather than nulls, even when a
            // rank is known.
            isAllTournaments -> "" to ""
            // The rank is passed as a string into the format, so rank 3 formats rankFormat with
            // "3", and rankCaption becomes the clickable text.
            rank != null -> resourceManager.getString(StringResourceIds.rankFormat, rank.toString()) to
                resourceManager.getString(StringResourceIds.rankCaption)
            else -> "" to ""
        }
}
