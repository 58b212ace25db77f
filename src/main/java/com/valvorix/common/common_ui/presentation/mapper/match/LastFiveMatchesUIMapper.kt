/*
 * Turns the two teams' recent matches into the list items of a last-five-matches block for one
 * selected team: a top spacer, a title, a team chooser and a single results item. mapLastFiveBlock
 * picks the selected team's matches and maps them to match rows once. That one result decides the
 * chooser's background and also fills the results item, while mapLastFiveResults derives the
 * result badges from the same matches. The helpers only read their inputs and the injected
 * ResourceManager and DateUtils, so calls don't depend on each other's order.
 */
package com.valvorix.common.common_ui.presentation.mapper.match

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.match_new.LastFiveMatch
import com.valvorix.common.common_models.domain.match_new.MatchTeamInfo
import com.valvorix.common.common_models.domain.match_new.MatchTeamsLastFiveModel
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchLastFiveTeamsChooserUiModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchTeamLastFiveMatchUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchTeamLastFiveMatchesResultUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchTeamLastFiveResultsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchTeamLastFiveTeamUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchWidgetTitleUIModel
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.resource_manager.ResourceManager

class LastFiveMatchesUIMapper(
    private val resourceManager: ResourceManager,
    private val dateFormat: DateUtils,
) {

    fun mapLastFiveBlock(
        lastFiveMatches: MatchTeamsLastFiveModel?, teamName: String
    ): List<ListItem> {
        // A missing model yields no items at all, so the block is not shown even as an empty
        // frame.
        if (lastFiveMatches == null) return emptyList()
        val consignList = mutableListOf<ListItem>()

        // The id is matched only against the home team; any other value, whether the away id or an
        // unknown one, selects the away team's matches.
        val teamMatches = when (teamName) {
            lastFiveMatches.homeTeam.id -> lastFiveMatches.homeTeamLastMatches
            else -> lastFiveMatches.awayTeamLastMatches
        }

        // Mapped before any item is built because the chooser's background below depends on
        // whether this list is empty.
        val teamMatchesUiItems = mapLastFiveMatchItems(teamMatches)

        consignList.add(
            VerticalSpaceUIModel(
                id = "teams_last_five_block_top_space_item_id", sizeDp = 16
            )
        )

        consignList.add(
            MatchWidgetTitleUIModel(
                title = resourceManager.getString(StringResourceIds.lastFiveMatchesTitle),
                backgroundMainType = BackgroundMainType.TOP_ROUNDED
            )
        )

        // The selected id is part of the item id, so each selected team yields a differently
        // identified chooser.
        consignList.add(
            MatchLastFiveTeamsChooserUiModel(
                id = "last_five_teams_chooser_item_id $teamName",
                homeTeamLogo = lastFiveMatches.homeTeam.logo,
                homeTeamId = lastFiveMatches.homeTeam.id,
                homeTeamName = lastFiveMatches.homeTeam.name,
                awayTeamId = lastFiveMatches.awayTeam.id,
                awayTeamLogo = lastFiveMatches.awayTeam.logo,
                awayTeamName = lastFiveMatches.awayTeam.name,
                selectedTeamId = teamName,
                backgroundMainType = if (teamMatchesUiItems.isEmpty()) BackgroundMainType.BOTTOM_ROUNDED
                else BackgroundMainType.FLAT
            )
        )

        // mapLastFiveResults returns null for an empty match list, which orEmpty turns into an
        // empty results list.
        consignList.add(
            MatchTeamLastFiveResultsUIModel(
                id = "last_five_matches_item_id",
                results = mapLastFiveResults(teamMatches).orEmpty(),
                matches = teamMatchesUiItems,
                backgroundMainType = BackgroundMainType.BOTTOM_ROUNDED
            )
        )

        return consignList
    }

    // Marks the result of the most recent match; matches without a result are skipped.
    private fun mapLastFiveResults(
        lastFiveMatches: List<LastFiveMatch>
    ): List<MatchTeamLastFiveMatchesResultUIModel>? {
        // maxByOrNull returns null for an empty list, which ends the method early; for equal dates
        // it keeps the first such match. For dates 100, 300 and 200 the second match is the most
        // recent.
        val lastDateMatch = lastFiveMatches.maxByOrNull { it.date } ?: return null

        // The latest match is found before filtering, so if its own result is null it is dropped
        // here and no badge is marked at all.
        return lastFiveMatches.mapNotNull { match ->
            match.result?.let {
                MatchTeamLastFiveMatchesResultUIModel(
                    it,
                    match.id == lastDateMatch.id
                )
            }
        }
    }

    /**
     * One row per match in input order; no sorting by date happens here.
     */
    private fun mapLastFiveMatchItems(matches: List<LastFiveMatch>): List<MatchTeamLastFiveMatchUIModel> =
        matches.map {
            MatchTeamLastFiveMatchUIModel(
                id = it.id,
                date = dateFormat.formatTimestamp(it.date, "d MMM yyyy"),
                homeTeam = mapLastFiveTeam(it.homeTeam),
                awayTeam = mapLastFiveTeam(it.awayTeam),
                penaltyScore = buildScoreText(it)
            )
        }

    /**
     * Matches without penalties get an empty string instead of formatted text.
     */
    private fun buildScoreText(match: LastFiveMatch): String =
        if (match.hasPenaltyScore) {
            resourceManager.getString(
                StringResourceIds.penaltyScoreFormat,
                match.homeTeam.penaltyScore,
                match.awayTeam.penaltyScore
            )
        } else ""

    private fun mapLastFiveTeam(team: MatchTeamInfo): MatchTeamLastFiveTeamUIModel =
        MatchTeamLastFiveTeamUIModel(
            id = team.id,
            score = team.score.toString(),
            logo = team.logo,
            name = team.name
        )
}
